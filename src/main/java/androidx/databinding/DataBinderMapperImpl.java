/*
 * The binding mapper that DataBindingUtil loads, normally written by the data-binding annotation
 * processor: maps each data-binding layout of the app to its generated binding class.
 */
package androidx.databinding;

import android.view.View;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.databinding.ActivityLoginBindingImpl;
import caltetra.com.coinparty.databinding.ItemMainGameBindingImpl;
import caltetra.com.coinparty.databinding.ItemMainOptionBindingImpl;
import caltetra.com.coinparty.databinding.WeightEventAnnouncementsBindingImpl;

/**
 * Chooses the generated binding class for a layout id; four layouts are known, and every other id
 * or tag gets an empty answer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are compared in turn with the app's R.layout constants; for example,
        // R.layout.item_main_option builds an ItemMainOptionBindingImpl over the given root view.
        if (layoutId == R.layout.activity_login) {
            return new ActivityLoginBindingImpl(component, view);
        } else if (layoutId == R.layout.item_main_game) {
            return new ItemMainGameBindingImpl(component, view);
        } else if (layoutId == R.layout.item_main_option) {
            return new ItemMainOptionBindingImpl(component, view);
        } else if (layoutId == R.layout.weight_event_announcements) {
            return new WeightEventAnnouncementsBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the single-root overload builds bindings; this form, used when a layout inflates to
        // several root views, answers null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag is the one data binding puts on a layout's root view: "layout/", the layout name
        // and "_0". For example, "layout/activity_login_0" gives R.layout.activity_login.
        switch (tag) {
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/item_main_game_0":
                return R.layout.item_main_game;
            case "layout/item_main_option_0":
                return R.layout.item_main_option;
            case "layout/weight_event_announcements_0":
                return R.layout.weight_event_announcements;
            default:
                // 0 is never a valid resource id, so it marks a tag that no layout matches.
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
