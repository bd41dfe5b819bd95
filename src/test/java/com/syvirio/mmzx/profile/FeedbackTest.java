/*
 * Checks the order in which the feedback form validates. With both fields empty, the title-bar
 * send shows the content hint. With only the description filled, it shows the contact hint, and
 * neither press writes a "feedback" row. Once the contact is filled, a send finishes the screen
 * and stores one row whose "desc" and "contact" match the typed values, and a success toast is
 * shown.
 */
package com.syvirio.mmzx.profile;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivityFeedbackBinding;
import com.syvirio.mmzx.databinding.FragmentPersonalSalesBinding;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.profile.feedback.FeedbackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J9.3: feedback is sent from the title bar once it has a text and a contact.
 */
public class FeedbackTest extends ProfileTest {

    @Test
    public void feedbackNeedsTextAndContact() {
        Map<String, Object> user = signIn("13800000121", 2);
        SalesMainActivity main = profileTab(SalesMainActivity.class);
        FragmentPersonalSalesBinding page = page(main);
        FeedbackActivity feedback = open(page.tvFeedback, FeedbackActivity.class);
        // The binding is taken from the first child of the content frame, which is the root view
        // the activity inflated, so its fields can be filled directly.
        ActivityFeedbackBinding form = DataBindingUtil.getBinding(
                ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0));

        feedback.findViewById(R.id.ib_title_right).performClick();
        assertTrue(ShadowToast.showedToast(feedback.getString(R.string.feed_hint_content)));
        form.etSecond.setText("The search misses cement");
        feedback.findViewById(R.id.ib_title_right).performClick();
        assertTrue(ShadowToast.showedToast(feedback.getString(R.string.feed_hint_email_wx)));
        // This is checked before the valid send, to prove that the rejected presses never reached
        // the server.
        assertTrue(rows("feedback", "user_id", user.get("id")).isEmpty());

        form.etFirst.setText("ann@example.com");
        feedback.findViewById(R.id.ib_title_right).performClick();
        // Finishing is the sign that the request returned, so the row is read only after it.
        waitFor("the feedback", feedback::isFinishing);
        List<Map<String, Object>> sent = rows("feedback", "user_id", user.get("id"));
        assertEquals(1, sent.size());
        assertEquals("The search misses cement", sent.get(0).get("desc"));
        assertEquals("ann@example.com", sent.get(0).get("contact"));
        assertTrue(ShadowToast.showedToast(feedback.getString(R.string.feedback_tip_success)));
    }
}
