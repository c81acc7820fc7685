package org.ralvoto.uihelper.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ralvoto.notifications.R;

@RunWith(RobolectricTestRunner.class)
public class HandleViewTest {

    @Test
    public void upAndNormalShowTheTwoGrabberDrawables() {
        HandleView view = new HandleView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        view.toUp();
        assertEquals(R.drawable.slide_handle, shadowOf(view.getDrawable()).getCreatedFromResId());
        view.toNomal();
        assertEquals(R.drawable.btn_grabber, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
