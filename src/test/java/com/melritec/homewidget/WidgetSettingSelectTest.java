/*
 * Two tests drive WidgetSettingSelectDialog on top of the launched launcher activity. The first
 * opens the dialog for the theme setting and for the group setting, clicks a row in each through
 * pick, and reads back what WidgetSettingHelper stored. The second stores theme 1 first, then
 * shows the dialog and checks that its card background and title text use the night colors.
 */
package com.melritec.homewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melritec.common.global.entity.StockGroup;
import com.melritec.homewidget.ui.dialog.WidgetSettingSelectDialog;
import com.melritec.homewidget.utils.WidgetSettingHelper;
import com.melritec.homewidget.utils.WidgetSettingType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import backend.Backend;
import global.longbridge.android.AppDriver;

import static org.robolectric.Shadows.shadowOf;

/**
 * The home widget's option picker (no screen of the sources opens it): a picked theme is stored as
 * its position, a picked watchlist group as the group's name, and the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingSelectTest {

    @Test
    public void thePickedOptionIsStored() {
        Backend.start();
        Activity screen = new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        WidgetSettingSelectDialog theme = new WidgetSettingSelectDialog(screen, WidgetSettingType.TYPE_SETTING_THEME, null);
        // Row 1 of the theme list reads Dark, and the value stored for it is its position as a
        // string, "1".
        assertEquals("Dark", pick(theme, 1));
        assertEquals("1", WidgetSettingHelper.INSTANCE.getValue(WidgetSettingType.TYPE_SETTING_THEME));
        assertFalse(theme.isShowing());

        StockGroup group = new StockGroup();
        group.setName("tech");
        group.setShow_name("Tech");
        group.setCounter_ids(Arrays.asList("ST/US/AAPL", "ST/US/MSFT"));
        WidgetSettingSelectDialog groups = new WidgetSettingSelectDialog(screen, WidgetSettingType.TYPE_SETTING_GROUP,
                Collections.singletonList(group));
        // The row label is the group's show name followed by its counter count in brackets, so
        // Tech with two counter ids gives Tech(2). The stored value is the group's name, tech.
        assertEquals("Tech(2)", pick(groups, 0));
        assertEquals("tech", WidgetSettingHelper.INSTANCE.getValue(WidgetSettingType.TYPE_SETTING_GROUP));
    }

    @Test
    public void theDarkThemeShowsThePickerInNightColors() {
        Backend.start();
        Activity screen = new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Stored before the dialog is built and shown, so the dialog finds theme 1 when it sets
        // its colors.
        WidgetSettingHelper.INSTANCE.setValue(WidgetSettingType.TYPE_SETTING_THEME, "1");

        WidgetSettingSelectDialog theme = new WidgetSettingSelectDialog(screen, WidgetSettingType.TYPE_SETTING_THEME, null);
        theme.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getColor(R.color.front_bg_color_1_night),
                ((ColorDrawable) theme.findViewById(R.id.cd_item).getBackground()).getColor());
        assertEquals(screen.getColor(R.color.text_color_1_night),
                ((TextView) theme.findViewById(R.id.tv_setting_title)).getCurrentTextColor());
    }

    /**
     * Shows the dialog, lays out its list, clicks the row at the given position and returns that
     * row's text as read before the click.
     */
    private static String pick(WidgetSettingSelectDialog dialog, int position) {
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rv_setting_list);
        // Measuring and laying out the list by hand gives it a 1000 by 1000 area, so that its rows
        // are created. findViewByPosition only finds rows that have been laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        TextView item = (TextView) list.getLayoutManager().findViewByPosition(position);
        String text = item.getText().toString();
        // The click stores the value and closes the dialog. Idling the main looper afterwards runs
        // any posted work before the caller checks the result.
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }
}
