/*
 * Shared base for the home tests, run on a 1500dp tall screen so that a full page of list rows is
 * laid out. openHome starts the main screen for a role the way MainActivity.start does and returns
 * the view of its first fragment. Views are found by content description or by type through a
 * depth-first search that skips views that are not visible, and row climbs from a found view to
 * the list item that holds it.
 */
package com.syvirio.mmzx.home;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.SalesMainActivity;

import org.robolectric.annotation.Config;

import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;

/**
 * Opens the main screen of a role as the app does and finds the views a user taps by what they
 * show. The screen is tall enough to show a page of the lists.
 */
@Config(qualifiers = "h1500dp")
abstract class HomeTestBase extends AppTest {

    /** The home tab's view on the main screen MainActivity.start opens for the role. */
    static View openHome(int role) {
        // Starts and idles through the intents left by earlier steps, so that the next nextStarted
        // is the one MainActivity.start fires.
        while (nextStarted() != null) {
            idle();
        }
        MainActivity.start(role, context());
        Intent intent = nextStarted();
        // Role 2 must land on SalesMainActivity; any other role must land on MainActivity.
        Class<? extends FragmentActivity> type = role == 2 ? SalesMainActivity.class : MainActivity.class;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The support manager's first fragment is taken as the home tab.
        return start(type, intent).getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** The list row (a child of a RecyclerView) holding the view. */
    static View row(View view) {
        // Climbs parent by parent until the direct parent is the RecyclerView, and returns that
        // child.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View withDescription(View root, CharSequence description) {
        return find(root, view -> description.equals(view.getContentDescription()));
    }

    static <T extends View> T ofType(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    private static View find(View view, Predicate<View> condition) {
        // A hidden or gone view is skipped together with all its children, so only views a user
        // could see are matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Returns the first match in depth-first child order, or null when none matches.
        if (condition.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), condition);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
