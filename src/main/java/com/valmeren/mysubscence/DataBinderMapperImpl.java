/*
 * Turns a layout resource id and its inflated root view into the binding object for that layout.
 * getDataBinder first requires the root to carry a tag, then picks one of sixteen concrete binding
 * classes by layout id, passing each the component and the root. An unknown id yields null. The
 * array form, the tag lookup and the id-to-name lookup return null or 0 for every input.
 */
package com.valmeren.mysubscence;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.databinding.*;

/**
 * Maps each data-bound layout to its generated binding, as the data binding compiler would. The
 * root view of such a layout carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Checked before the switch, so a missing tag throws even for a layout id this mapper
        // doesn't know.
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (layoutId) {
            case R.layout.activity_main: return new ActivityMainBindingImpl(component, view);
            case R.layout.fragment_main: return new FragmentMainBindingImpl(component, view);
            case R.layout.fragment_movie: return new FragmentMovieBindingImpl(component, view);
            case R.layout.fragment_tv: return new FragmentTvBindingImpl(component, view);
            case R.layout.fragment_search: return new FragmentSearchBindingImpl(component, view);
            case R.layout.fragment_search_detail: return new FragmentSearchDetailBindingImpl(component, view);
            case R.layout.fragment_local_subtitle: return new FragmentLocalSubtitleBindingImpl(component, view);
            case R.layout.fragment_setting: return new FragmentSettingBindingImpl(component, view);
            case R.layout.fragment_detail_1: return new FragmentDetail1BindingImpl(component, view);
            case R.layout.item_movie: return new ItemMovieBindingImpl(component, view);
            case R.layout.item_search_movie: return new ItemSearchMovieBindingImpl(component, view);
            case R.layout.item_local_subtitle: return new ItemLocalSubtitleBindingImpl(component, view);
            case R.layout.item_subtitle: return new ItemSubtitleBindingImpl(component, view);
            case R.layout.item_subtitle_header: return new ItemSubtitleHeaderBindingImpl(component, view);
            case R.layout.item_loading: return new ItemLoadingBindingImpl(component, view);
            case R.layout.layout_subtitle_list: return new LayoutSubtitleListBindingImpl(component, view);
            // Null means this mapper has no binding for the id; a merged mapper then moves on to
            // its other mappers.
            default: return null;
        }
    }

    /**
     * Always null: with no merge roots there is never a set of root views to bind together.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    /**
     * Returns 0 for any tag, so no layout is found by tag through this mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No id is turned into a name; every id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
