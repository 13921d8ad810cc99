/*
 * getDataBinder takes a resource id through INTERNAL_LAYOUT_ID_LOOKUP to an index from 1 to 16,
 * requires the root view's tag to name that same layout and builds its binding. getLayoutId maps a
 * tag back to the resource id, and convertBrIdToString maps BR ids 0 to 4 to their names. Unknown
 * ids and tags give null or 0, which lets a merging mapper ask the mappers that
 * collectDependencies lists, among them the one that maps library_common's layouts. The four
 * tables must agree: a new layout needs an index constant, a lookup entry, a switch case and a tag
 * entry.
 */
package com.draroria.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.databinding.ActivityFeedbackBindingImpl;
import com.draroria.module_main.databinding.ActivityForgetPasswordBindingImpl;
import com.draroria.module_main.databinding.ActivityMainBindingImpl;
import com.draroria.module_main.databinding.ActivityNewLoginBindingImpl;
import com.draroria.module_main.databinding.ActivityPickLocationBindingImpl;
import com.draroria.module_main.databinding.ActivityReportBindingImpl;
import com.draroria.module_main.databinding.ActivityResetPasswordBindingImpl;
import com.draroria.module_main.databinding.ActivitySettingBindingImpl;
import com.draroria.module_main.databinding.FragmentBlockTypeDialogBindingImpl;
import com.draroria.module_main.databinding.FragmentDaysDialogBindingImpl;
import com.draroria.module_main.databinding.FragmentHomeBindingImpl;
import com.draroria.module_main.databinding.FragmentMineBindingImpl;
import com.draroria.module_main.databinding.FragmentPrivacyDialogBindingImpl;
import com.draroria.module_main.databinding.FragmentRecipetOrgDialogBindingImpl;
import com.draroria.module_main.databinding.LayoutLoginPasswordBindingImpl;
import com.draroria.module_main.databinding.LayoutLoginSmsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes, checking the root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices run densely from 1 in layout-name order, and 0 is never used because
   * SparseIntArray.get answers 0 for a missing key.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYNEWLOGIN = 4;

  private static final int LAYOUT_ACTIVITYPICKLOCATION = 5;

  private static final int LAYOUT_ACTIVITYREPORT = 6;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_FRAGMENTBLOCKTYPEDIALOG = 9;

  private static final int LAYOUT_FRAGMENTDAYSDIALOG = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTMINE = 12;

  private static final int LAYOUT_FRAGMENTPRIVACYDIALOG = 13;

  private static final int LAYOUT_FRAGMENTRECIPETORGDIALOG = 14;

  private static final int LAYOUT_LAYOUTLOGINPASSWORD = 15;

  /**
   * The highest index, 16, equals the number of layouts and the capacity given to both lookup
   * tables.
   */
  private static final int LAYOUT_LAYOUTLOGINSMS = 16;

  /**
   * A capacity of 16 holds every layout without the array growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are this module's R.layout ids only, so a layout of library_common is not found here
    // and is served by that module's mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.activity_pick_location, LAYOUT_ACTIVITYPICKLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    // fragment_block_type_dialog gets 9, the first fragment layout. The order of the puts does not
    // matter because the array keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.fragment_block_type_dialog, LAYOUT_FRAGMENTBLOCKTYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.fragment_days_dialog, LAYOUT_FRAGMENTDAYSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.fragment_privacy_dialog, LAYOUT_FRAGMENTPRIVACYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.fragment_recipet_org_dialog, LAYOUT_FRAGMENTRECIPETORGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.layout_login_password, LAYOUT_LAYOUTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_main.R.layout.layout_login_sms, LAYOUT_LAYOUTLOGINSMS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: R.layout.activity_report gives 6, which selects LAYOUT_ACTIVITYREPORT below, while an
    // id of another module gives 0 and skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case below compares this tag with its own layout's "layout/<name>_0" string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless view for a layout of this module is an error, not a miss, so the exception
        // stops the lookup here and no other mapper is tried.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // With the literal as the receiver of equals, a tag that is not a String fails the match
        // instead of throwing a ClassCastException.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          // A mismatch means the layout id and the view disagree, and the message shows the tag
          // that was received.
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // For example, at index 4 a root tagged "layout/activity_new_login_0" gets
        // ActivityNewLoginBindingImpl, while a root tagged "layout/activity_main_0" passed with
        // this id throws.
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKLOCATION: {
          if("layout/activity_pick_location_0".equals(tag)) {
            return new ActivityPickLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // The dialog layouts, at indices 9, 10, 13 and 14, bind the same way as the activity
        // layouts; the switch draws no line between the kinds.
        case  LAYOUT_FRAGMENTBLOCKTYPEDIALOG: {
          if("layout/fragment_block_type_dialog_0".equals(tag)) {
            return new FragmentBlockTypeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_type_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYSDIALOG: {
          if("layout/fragment_days_dialog_0".equals(tag)) {
            return new FragmentDaysDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_days_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYDIALOG: {
          if("layout/fragment_privacy_dialog_0".equals(tag)) {
            return new FragmentPrivacyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPETORGDIALOG: {
          if("layout/fragment_recipet_org_dialog_0".equals(tag)) {
            return new FragmentRecipetOrgDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipet_org_dialog is invalid. Received: " + tag);
        }
        // Cases 15 and 16 close the switch. A local index with no case would fall through to
        // return null, which the lookup table rules out.
        case  LAYOUT_LAYOUTLOGINPASSWORD: {
          if("layout/layout_login_password_0".equals(tag)) {
            return new LayoutLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINSMS: {
          if("layout/layout_login_sms_0".equals(tag)) {
            return new LayoutLoginSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_sms is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids this module does not map.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guards views[0] below, and a null or empty array counts as a miss.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases because no layout here has several root views, so every id, even a
      // matched one with a tag, ends at return null.
      switch(localizedLayoutId) {
      }
    }
    // Null here means no binding, the same result as for ids of other modules.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder, so its map is filled on the first use of this
    // method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored resource id, and a tag absent from the map gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The dependencies let a merging mapper reach the base adapters library and library_common,
    // whose own layouts this table leaves out.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draroria.library_common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps each index to the name of a BR constant, and the numbers here must match BR; for
     * example, 3 is feedBackParam.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Entry 0, _all, also appears in library_common's table.
      sKeys.put(0, "_all");
      sKeys.put(1, "circulationParam");
      sKeys.put(2, "detail");
      sKeys.put(3, "feedBackParam");
      sKeys.put(4, "param");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag to its resource id, the reverse of INTERNAL_LAYOUT_ID_LOOKUP plus the tag check,
     * so the keys must equal the strings the switch compares.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Trace: getLayoutId("layout/activity_feedback_0") gives R.layout.activity_feedback, which
      // getDataBinder then turns into index 1.
      sKeys.put("layout/activity_feedback_0", com.draroria.module_main.R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_password_0", com.draroria.module_main.R.layout.activity_forget_password);
      sKeys.put("layout/activity_main_0", com.draroria.module_main.R.layout.activity_main);
      sKeys.put("layout/activity_new_login_0", com.draroria.module_main.R.layout.activity_new_login);
      sKeys.put("layout/activity_pick_location_0", com.draroria.module_main.R.layout.activity_pick_location);
      sKeys.put("layout/activity_report_0", com.draroria.module_main.R.layout.activity_report);
      sKeys.put("layout/activity_reset_password_0", com.draroria.module_main.R.layout.activity_reset_password);
      sKeys.put("layout/activity_setting_0", com.draroria.module_main.R.layout.activity_setting);
      sKeys.put("layout/fragment_block_type_dialog_0", com.draroria.module_main.R.layout.fragment_block_type_dialog);
      sKeys.put("layout/fragment_days_dialog_0", com.draroria.module_main.R.layout.fragment_days_dialog);
      sKeys.put("layout/fragment_home_0", com.draroria.module_main.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.draroria.module_main.R.layout.fragment_mine);
      sKeys.put("layout/fragment_privacy_dialog_0", com.draroria.module_main.R.layout.fragment_privacy_dialog);
      sKeys.put("layout/fragment_recipet_org_dialog_0", com.draroria.module_main.R.layout.fragment_recipet_org_dialog);
      sKeys.put("layout/layout_login_password_0", com.draroria.module_main.R.layout.layout_login_password);
      // The last of sixteen entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_login_sms_0", com.draroria.module_main.R.layout.layout_login_sms);
    }
  }
}
