/*
 * Robolectric tests for two layout pieces that share one View built on the application context.
 * The first checks that a CoordinatorLayout child with a ViewOffsetBehavior keeps the top it was
 * laid out at. The second checks that WindowInsetsOffsetListener turns the top system-bar inset
 * into extra height and extra top padding.
 */
package app.ui.behavior;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.view.*;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import viewcompat.InsetsSnapshot;

@RunWith(RobolectricTestRunner.class)
public class ViewOffsetBehaviorTest {
    final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void childIsLaidOutByCoordinatorAndKeptThere() {
        var parent = new CoordinatorLayout(view.getContext());
        var params = new CoordinatorLayout.LayoutParams(50, 40);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        var behavior = new ViewOffsetBehavior() { };
        params.setBehavior(behavior);
        parent.addView(view, params);
        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        parent.measure(spec, spec);
        parent.layout(0, 0, 200, 200);
        // The 50x40 child sits at the bottom right of a 200x200 parent, so top = 200 - 40 = 160
        // and left = 200 - 50 = 150, and the behavior's offset helper records that same top.
        assertEquals(160, view.getTop());
        assertEquals(150, view.getLeft());
        assertEquals(160, behavior.offsetHelper.topOffset);
    }

    @Test
    public void insetsGrowHeightAndSetTopPadding() {
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        var insets = new InsetsSnapshot(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 0)).build());
        // With a top inset of 24, the height becomes 56 + 24 = 80 and the padding becomes 24 + 8 =
        // 32, and the listener hands back the very insets object it was given.
        assertSame(insets, new WindowInsetsOffsetListener(view, 56, 8).onApplyInsets(view, insets));
        assertEquals(80, view.getLayoutParams().height);
        assertEquals(32, view.getPaddingTop());
        // A height of -1 leaves the earlier 80 in place, while the padding is recomputed from the
        // inset alone: 24 + 4 = 28.
        new WindowInsetsOffsetListener(view, -1, 4).onApplyInsets(view, insets);
        assertEquals(80, view.getLayoutParams().height);
        assertEquals(28, view.getPaddingTop());
    }
}
