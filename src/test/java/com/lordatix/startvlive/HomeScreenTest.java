package com.lordatix.startvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void onlineStartShowsTheConfigItems() throws Exception {
        MainActivity activity = AppTestSupport.launchHome();
        AppTestSupport.waitFor(() -> activity.loadingProgress.getVisibility() == View.GONE);
        assertEquals(3, activity.itemsRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.contentLayout.getVisibility());
        assertNotNull(((BitmapDrawable) activity.toolbarIconView.getDrawable()).getBitmap());
    }
}
