// Stand-in for the data-binding mapper inside the BaseRecyclerViewAdapterHelper (BRVAH) library
// (com.chad.library): the library is built with data binding on, so each module mapper of the app
// lists this mapper among its dependencies. The library has no layouts of its own that the app
// binds, so this mapper knows none and answers every lookup with "not mine".
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
