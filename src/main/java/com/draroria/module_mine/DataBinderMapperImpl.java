/*
 * Maps this module's layout resources to generated binding classes for the Android data binding
 * library, and maps view tags and binding variable ids back to layout ids and names.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a local number from 1 to 21.
 * getDataBinder switches on that number, checks the root view's tag string and constructs the
 * matching binding. getLayoutId goes the other way, from a tag string to the resource id, and
 * convertBrIdToString turns the ids in BR into variable names. The local constants, the id lookup,
 * the switch cases and InnerLayoutIdLookup must list the same 21 layouts with the same tag
 * strings.
 */
package com.draroria.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_mine.databinding.ActivityPreviewImageBindingImpl;
import com.draroria.module_mine.databinding.ActivityReportDetailBindingImpl;
import com.draroria.module_mine.databinding.ActivityReportListBindingImpl;
import com.draroria.module_mine.databinding.ActivitySavedBindingImpl;
import com.draroria.module_mine.databinding.ActivityToDoApprovalBindingImpl;
import com.draroria.module_mine.databinding.ActivityToDoConfirmBindingImpl;
import com.draroria.module_mine.databinding.ActivityToDoDelegateBindingImpl;
import com.draroria.module_mine.databinding.ActivityToDoDiscardBindingImpl;
import com.draroria.module_mine.databinding.ActivityToDoFinishBindingImpl;
import com.draroria.module_mine.databinding.ActivityToDoReportBindingImpl;
import com.draroria.module_mine.databinding.ActivityToDoReturnBindingImpl;
import com.draroria.module_mine.databinding.ActivityTodoBindingImpl;
import com.draroria.module_mine.databinding.ActivityTodoDetailsBindingImpl;
import com.draroria.module_mine.databinding.FragmentApproverOrgDialogBindingImpl;
import com.draroria.module_mine.databinding.FragmentControlBindingImpl;
import com.draroria.module_mine.databinding.FragmentDealtDetailsBindingImpl;
import com.draroria.module_mine.databinding.FragmentDealtProgressBindingImpl;
import com.draroria.module_mine.databinding.FragmentFinishwayDialogBindingImpl;
import com.draroria.module_mine.databinding.FragmentMoveDetailsBindingImpl;
import com.draroria.module_mine.databinding.FragmentReportListBindingImpl;
import com.draroria.module_mine.databinding.FragmentUploadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown layout ids, tags and variable ids yield null or 0 rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout it does not handle; otherwise the numbers only need to be
   * distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYPREVIEWIMAGE = 1;

  private static final int LAYOUT_ACTIVITYREPORTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYREPORTLIST = 3;

  private static final int LAYOUT_ACTIVITYSAVED = 4;

  private static final int LAYOUT_ACTIVITYTODOAPPROVAL = 5;

  private static final int LAYOUT_ACTIVITYTODOCONFIRM = 6;

  private static final int LAYOUT_ACTIVITYTODODELEGATE = 7;

  private static final int LAYOUT_ACTIVITYTODODISCARD = 8;

  private static final int LAYOUT_ACTIVITYTODOFINISH = 9;

  private static final int LAYOUT_ACTIVITYTODOREPORT = 10;

  private static final int LAYOUT_ACTIVITYTODORETURN = 11;

  private static final int LAYOUT_ACTIVITYTODO = 12;

  private static final int LAYOUT_ACTIVITYTODODETAILS = 13;

  private static final int LAYOUT_FRAGMENTAPPROVERORGDIALOG = 14;

  private static final int LAYOUT_FRAGMENTCONTROL = 15;

  private static final int LAYOUT_FRAGMENTDEALTDETAILS = 16;

  private static final int LAYOUT_FRAGMENTDEALTPROGRESS = 17;

  private static final int LAYOUT_FRAGMENTFINISHWAYDIALOG = 18;

  private static final int LAYOUT_FRAGMENTMOVEDETAILS = 19;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 20;

  private static final int LAYOUT_FRAGMENTUPLOAD = 21;

  /**
   * Keyed by the resource id from R.layout and valued by the local number above; sized 21 so it
   * holds one entry per layout without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once during class initialisation, before any getDataBinder call can read it; nothing
    // in this class changes the entries afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_preview_image, LAYOUT_ACTIVITYPREVIEWIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_report_detail, LAYOUT_ACTIVITYREPORTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_report_list, LAYOUT_ACTIVITYREPORTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_saved, LAYOUT_ACTIVITYSAVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_to_do_approval, LAYOUT_ACTIVITYTODOAPPROVAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_to_do_confirm, LAYOUT_ACTIVITYTODOCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_to_do_delegate, LAYOUT_ACTIVITYTODODELEGATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_to_do_discard, LAYOUT_ACTIVITYTODODISCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_to_do_finish, LAYOUT_ACTIVITYTODOFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_to_do_report, LAYOUT_ACTIVITYTODOREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_to_do_return, LAYOUT_ACTIVITYTODORETURN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_todo, LAYOUT_ACTIVITYTODO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.activity_todo_details, LAYOUT_ACTIVITYTODODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.fragment_approver_org_dialog, LAYOUT_FRAGMENTAPPROVERORGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.fragment_control, LAYOUT_FRAGMENTCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.fragment_dealt_details, LAYOUT_FRAGMENTDEALTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.fragment_dealt_progress, LAYOUT_FRAGMENTDEALTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.fragment_finishway_dialog, LAYOUT_FRAGMENTFINISHWAYDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.fragment_move_details, LAYOUT_FRAGMENTMOVEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.fragment_report_list, LAYOUT_FRAGMENTREPORTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draroria.module_mine.R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
  }

  /**
   * Builds the binding for a single root view in three steps: layout id to local number, then a
   * tag check, then the constructor for that layout; returns null for a layout id not in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module misses the lookup and yields 0, so the whole block is
    // skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared against a fixed string for each layout, and a null tag is rejected
      // here with a RuntimeException before any equals check runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPREVIEWIMAGE: {
          // Calling equals on the literal means a non-String tag just compares false instead of
          // throwing; for example, the tag "layout/activity_preview_image_0" builds
          // ActivityPreviewImageBindingImpl, while any other value, String or not, reaches the
          // throw below.
          if("layout/activity_preview_image_0".equals(tag)) {
            return new ActivityPreviewImageBindingImpl(component, view);
          }
          // The message echoes the received tag, showing what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAIL: {
          if("layout/activity_report_detail_0".equals(tag)) {
            return new ActivityReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTLIST: {
          if("layout/activity_report_list_0".equals(tag)) {
            return new ActivityReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVED: {
          if("layout/activity_saved_0".equals(tag)) {
            return new ActivitySavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOAPPROVAL: {
          if("layout/activity_to_do_approval_0".equals(tag)) {
            return new ActivityToDoApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_do_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOCONFIRM: {
          if("layout/activity_to_do_confirm_0".equals(tag)) {
            return new ActivityToDoConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_do_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODODELEGATE: {
          if("layout/activity_to_do_delegate_0".equals(tag)) {
            return new ActivityToDoDelegateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_do_delegate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODODISCARD: {
          if("layout/activity_to_do_discard_0".equals(tag)) {
            return new ActivityToDoDiscardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_do_discard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOFINISH: {
          if("layout/activity_to_do_finish_0".equals(tag)) {
            return new ActivityToDoFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_do_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOREPORT: {
          if("layout/activity_to_do_report_0".equals(tag)) {
            return new ActivityToDoReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_do_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODORETURN: {
          if("layout/activity_to_do_return_0".equals(tag)) {
            return new ActivityToDoReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_do_return is invalid. Received: " + tag);
        }
        // Matching is exact, so "layout/activity_todo_details_0" does not satisfy this case even
        // though it starts with the same text; that tag only matches under
        // LAYOUT_ACTIVITYTODODETAILS.
        case  LAYOUT_ACTIVITYTODO: {
          if("layout/activity_todo_0".equals(tag)) {
            return new ActivityTodoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODODETAILS: {
          if("layout/activity_todo_details_0".equals(tag)) {
            return new ActivityTodoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPROVERORGDIALOG: {
          if("layout/fragment_approver_org_dialog_0".equals(tag)) {
            return new FragmentApproverOrgDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_approver_org_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROL: {
          if("layout/fragment_control_0".equals(tag)) {
            return new FragmentControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALTDETAILS: {
          if("layout/fragment_dealt_details_0".equals(tag)) {
            return new FragmentDealtDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dealt_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALTPROGRESS: {
          if("layout/fragment_dealt_progress_0".equals(tag)) {
            return new FragmentDealtProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dealt_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHWAYDIALOG: {
          if("layout/fragment_finishway_dialog_0".equals(tag)) {
            return new FragmentFinishwayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finishway_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVEDETAILS: {
          if("layout/fragment_move_details_0".equals(tag)) {
            return new FragmentMoveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTLIST: {
          if("layout/fragment_report_list_0".equals(tag)) {
            return new FragmentReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
        }
        // Adding a layout takes a new local constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case
        // like this one and an entry in InnerLayoutIdLookup, all using the same tag string.
        case  LAYOUT_FRAGMENTUPLOAD: {
          if("layout/fragment_upload_0".equals(tag)) {
            return new FragmentUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // stored local number has a case that returns or throws.
    return null;
  }

  /**
   * Variant that takes several views, of which only the first one's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here, before the lookup, also keeps views[0] from being read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The other entries of views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any of this module's layouts the method returns null once
      // the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id; for example, "layout/fragment_upload_0"
   * gives R.layout.fragment_upload, and 0 stands for no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first time this line runs, it triggers InnerLayoutIdLookup's static initialiser, which
    // builds the 21-entry map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its variable name; for example, 3 gives "feedBackParam". An id outside 0 to
   * 4 returns null, which is what SparseArray.get gives for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the four mappers this one depends on; each call builds a new list and new mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.draroria.library_common.DataBinderMapperImpl());
    result.add(new com.draroria.module_main.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class: Java initialises it only on first access, so the name table is built the first
   * time convertBrIdToString runs rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized 5, one slot for each BR id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // The ids and names must stay identical to the constants in BR, which uses the same numbers
      // 0 to 4.
      sKeys.put(0, "_all");
      sKeys.put(1, "circulationParam");
      sKeys.put(2, "detail");
      sKeys.put(3, "feedBackParam");
      sKeys.put(4, "param");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 21 rounds up to 32 buckets with a resize threshold of 24, so the 21
     * entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is the exact tag string that getDataBinder compares against for the same layout,
      // so a change to one must be made in both places.
      sKeys.put("layout/activity_preview_image_0", com.draroria.module_mine.R.layout.activity_preview_image);
      sKeys.put("layout/activity_report_detail_0", com.draroria.module_mine.R.layout.activity_report_detail);
      sKeys.put("layout/activity_report_list_0", com.draroria.module_mine.R.layout.activity_report_list);
      sKeys.put("layout/activity_saved_0", com.draroria.module_mine.R.layout.activity_saved);
      sKeys.put("layout/activity_to_do_approval_0", com.draroria.module_mine.R.layout.activity_to_do_approval);
      sKeys.put("layout/activity_to_do_confirm_0", com.draroria.module_mine.R.layout.activity_to_do_confirm);
      sKeys.put("layout/activity_to_do_delegate_0", com.draroria.module_mine.R.layout.activity_to_do_delegate);
      sKeys.put("layout/activity_to_do_discard_0", com.draroria.module_mine.R.layout.activity_to_do_discard);
      sKeys.put("layout/activity_to_do_finish_0", com.draroria.module_mine.R.layout.activity_to_do_finish);
      sKeys.put("layout/activity_to_do_report_0", com.draroria.module_mine.R.layout.activity_to_do_report);
      sKeys.put("layout/activity_to_do_return_0", com.draroria.module_mine.R.layout.activity_to_do_return);
      sKeys.put("layout/activity_todo_0", com.draroria.module_mine.R.layout.activity_todo);
      sKeys.put("layout/activity_todo_details_0", com.draroria.module_mine.R.layout.activity_todo_details);
      sKeys.put("layout/fragment_approver_org_dialog_0", com.draroria.module_mine.R.layout.fragment_approver_org_dialog);
      sKeys.put("layout/fragment_control_0", com.draroria.module_mine.R.layout.fragment_control);
      sKeys.put("layout/fragment_dealt_details_0", com.draroria.module_mine.R.layout.fragment_dealt_details);
      sKeys.put("layout/fragment_dealt_progress_0", com.draroria.module_mine.R.layout.fragment_dealt_progress);
      sKeys.put("layout/fragment_finishway_dialog_0", com.draroria.module_mine.R.layout.fragment_finishway_dialog);
      sKeys.put("layout/fragment_move_details_0", com.draroria.module_mine.R.layout.fragment_move_details);
      sKeys.put("layout/fragment_report_list_0", com.draroria.module_mine.R.layout.fragment_report_list);
      sKeys.put("layout/fragment_upload_0", com.draroria.module_mine.R.layout.fragment_upload);
    }
  }
}
