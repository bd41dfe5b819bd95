/*
 * Adapts RecyclerBinder.OnLoadMoreListener to a Listener, forwarding each onLoadMore with the
 * sourceId fixed at construction so one Listener can tell its sources apart.
 */
package android.databinding.generated.callback;
public final class OnLoadMoreListener implements com.syvirio.mmzx.ui.helper.RecyclerBinder.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;
    public OnLoadMoreListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onLoadMore() {
        mListener._internalCallbackOnLoadMore(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnLoadMore(int sourceId );
    }
}
