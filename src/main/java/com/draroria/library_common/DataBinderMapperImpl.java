/*
 * getDataBinder turns a resource id into a local index from 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It accepts the view only if the view's tag names that same layout,
 * and then builds the matching binding. getLayoutId runs the other way, from a tag string to the
 * resource id, and convertBrIdToString turns a BR id into its name. Ids, tags and BR numbers this
 * module does not know give null or 0, which lets a merging mapper go on to its other mappers,
 * including the one collectDependencies returns.
 */
package com.draroria.library_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.databinding.ActivityKbaseWebBindingImpl;
import com.draroria.library_common.databinding.BaseRefreshLayoutBindingImpl;
import com.draroria.library_common.databinding.LayoutBaseTopBarBindingImpl;
import com.draroria.library_common.databinding.ToolbarNormalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes, checking the root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get answers 0 for a missing key, and
   * getDataBinder reads 0 as a layout of another module.
   */
  private static final int LAYOUT_ACTIVITYKBASEWEB = 1;

  private static final int LAYOUT_BASEREFRESHLAYOUT = 2;

  private static final int LAYOUT_LAYOUTBASETOPBAR = 3;

  private static final int LAYOUT_TOOLBARNORMAL = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.library_common.R.layout.activity_kbase_web, LAYOUT_ACTIVITYKBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.library_common.R.layout.base_refresh_layout, LAYOUT_BASEREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.library_common.R.layout.layout_base_top_bar, LAYOUT_LAYOUTBASETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.library_common.R.layout.toolbar_normal, LAYOUT_TOOLBARNORMAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.base_refresh_layout gives 2 here, while any id from another module
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in this table expects a tag, so a tagless view is an error rather than a
      // miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYKBASEWEB: {
          // The string literal is the receiver of equals, so a tag of any other type simply fails
          // the match and reaches the throw.
          if("layout/activity_kbase_web_0".equals(tag)) {
            return new ActivityKbaseWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kbase_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEREFRESHLAYOUT: {
          if("layout/base_refresh_layout_0".equals(tag)) {
            return new BaseRefreshLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASETOPBAR: {
          if("layout/layout_base_top_bar_0".equals(tag)) {
            return new LayoutBaseTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARNORMAL: {
          if("layout/toolbar_normal_0".equals(tag)) {
            return new ToolbarNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_normal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module is bound over several root views, so this form returns null for
    // every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder class fills its map on first use, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known here; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_kbase_web_0", com.draroria.library_common.R.layout.activity_kbase_web);
      sKeys.put("layout/base_refresh_layout_0", com.draroria.library_common.R.layout.base_refresh_layout);
      sKeys.put("layout/layout_base_top_bar_0", com.draroria.library_common.R.layout.layout_base_top_bar);
      sKeys.put("layout/toolbar_normal_0", com.draroria.library_common.R.layout.toolbar_normal);
    }
  }
}
