/*
 * A vertical strip of clickable letters: setLetters replaces all children with one centered text
 * view per string, and a click reports that string to CharacterListener.
 */
package com.syvirio.mmzx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvirio.mmzx.util.DensityUtils;

import java.util.List;

public class LetterView extends LinearLayout {

    private CharacterListener characterListener;
    private Context context;

    /**
     * Only the constructor that takes attributes exists, so the view is created with an
     * AttributeSet, as during layout inflation.
     */
    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    private TextView createLetterView(final String s) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 3dp margin above and below each letter sets the spacing of the strip.
        layoutParams.setMargins(0, DensityUtils.dpToPx(getContext(), 3.0F), 0, DensityUtils.dpToPx(getContext(), 3.0F));
        TextView view = new TextView(context);
        view.setLayoutParams(layoutParams);
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        view.setText(s);
        // The listener is read at click time, so it may be set before or after setLetters.
        view.setOnClickListener(v -> {
            if (characterListener != null) {
                characterListener.onCharacterSelected(s);
            }
        });
        return view;
    }

    public void setLetters(List<String> letters) {
        removeAllViews();
        // A null or empty list leaves the strip empty.
        if (letters != null && letters.size() > 0) {
            for (String character : letters) {
                addView(createLetterView(character));
            }
        }
    }

    public void setCharacterListener(CharacterListener characterListener) {
        this.characterListener = characterListener;
    }

    public interface CharacterListener {
        void onCharacterSelected(String character);
    }

}
