/*
 * Launches MainActivity under Robolectric, clicks each tab in turn, and prints the tab's label
 * followed by what is visible in the fragment container. After each click the main looper is idled
 * so the hide and show transaction has committed before the view tree is walked.
 */
package com.prilania.vtbwallpaperthree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbwallpaperthree.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on its host (Robolectric) and prints what each tab shows. Run by README's start
 * command alone: mvn test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int tab : new int[]{R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_mine}) {
            activity.findViewById(tab).performClick();
            shadowOf(activity.getMainLooper()).idle();
            System.out.println("== " + ((TextView) activity.findViewById(tab)).getText());
            print(activity.findViewById(R.id.fl_main));
        }
    }

    private static void print(View view) {
        // Hidden fragments are skipped here, so only the selected tab's views print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            // Lists are summarized by their adapter's item count instead of walking their rows.
            System.out.println("  [list of " + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
