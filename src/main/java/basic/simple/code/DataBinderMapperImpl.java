/*
 * Picks the binding class to build for an inflated layout. A static SparseIntArray maps each of
 * twenty LayoutIds resource IDs to a local code from 1 to 20. getDataBinder looks up the code,
 * requires the root view's tag to equal the exact string for that layout, and constructs the
 * matching binding with the component and view. Layouts missing from the table give null, and
 * collectDependencies supplies the library's base adapters mapper.
 */
package basic.simple.code;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AmFullBindingImpl;
import unnamed.AmMedBindingImpl;
import unnamed.AmMedExitBindingImpl;
import unnamed.AmNativeExitTempBindingImpl;
import unnamed.AmNativeFullTempBindingImpl;
import unnamed.AmNativeShortsTempBindingImpl;
import unnamed.AmNativeTempBindingImpl;
import unnamed.AmShortsBindingImpl;
import unnamed.AmSmallBindingImpl;
import unnamed.ContainerAmMedBindingImpl;
import unnamed.ContainerAmMedExitBindingImpl;
import unnamed.ContainerAmSmallBindingImpl;
import unnamed.FbNativeBannerTempBindingImpl;
import unnamed.FbNativeTempBindingImpl;
import unnamed.LayoutIds;
import unnamed.QuizInterOneBindingImpl;
import unnamed.QuizInterTwoBindingImpl;
import unnamed.QuizNativeAdViewBindingImpl;
import unnamed.QuizNativeBannerAdViewBindingImpl;
import unnamed.QuizNativeFullAdViewBindingImpl;
import unnamed.QuizNativeShortsAdViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
   * the layout is not handled here; each code appears once in the table and once in the switch.
   */
  private static final int LAYOUT_AMFULL = 1;

  private static final int LAYOUT_AMMED = 2;

  private static final int LAYOUT_AMMEDEXIT = 3;

  private static final int LAYOUT_AMNATIVEEXITTEMP = 4;

  private static final int LAYOUT_AMNATIVEFULLTEMP = 5;

  private static final int LAYOUT_AMNATIVESHORTSTEMP = 6;

  private static final int LAYOUT_AMNATIVETEMP = 7;

  private static final int LAYOUT_AMSHORTS = 8;

  private static final int LAYOUT_AMSMALL = 9;

  /**
   * The container layouts get codes of their own, apart from am_med, am_med_exit and am_small, so
   * each resolves to its own binding class.
   */
  private static final int LAYOUT_CONTAINERAMMED = 10;

  private static final int LAYOUT_CONTAINERAMMEDEXIT = 11;

  private static final int LAYOUT_CONTAINERAMSMALL = 12;

  private static final int LAYOUT_FBNATIVEBANNERTEMP = 13;

  private static final int LAYOUT_FBNATIVETEMP = 14;

  private static final int LAYOUT_QUIZINTERONE = 15;

  private static final int LAYOUT_QUIZINTERTWO = 16;

  private static final int LAYOUT_QUIZNATIVEADVIEW = 17;

  private static final int LAYOUT_QUIZNATIVEBANNERADVIEW = 18;

  private static final int LAYOUT_QUIZNATIVEFULLADVIEW = 19;

  /**
   * Adding a layout needs a new unique code here, a put in the static block and a case in
   * getDataBinder; a code without a case falls through the switch and yields null.
   */
  private static final int LAYOUT_QUIZNATIVESHORTSADVIEW = 20;

  /**
   * Capacity 20 matches the twenty entries put below; the array grows if more are added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it; keys are
    // resource IDs, values the local codes above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.am_full, LAYOUT_AMFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.am_med, LAYOUT_AMMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.am_med_exit, LAYOUT_AMMEDEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.am_native_exit_temp, LAYOUT_AMNATIVEEXITTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.am_native_full_temp, LAYOUT_AMNATIVEFULLTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.am_native_shorts_temp, LAYOUT_AMNATIVESHORTSTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.am_native_temp, LAYOUT_AMNATIVETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.am_shorts, LAYOUT_AMSHORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.am_small, LAYOUT_AMSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.container_am_med, LAYOUT_CONTAINERAMMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.container_am_med_exit, LAYOUT_CONTAINERAMMEDEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.container_am_small, LAYOUT_CONTAINERAMSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fb_native_banner_temp, LAYOUT_FBNATIVEBANNERTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fb_native_temp, LAYOUT_FBNATIVETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quiz_inter_one, LAYOUT_QUIZINTERONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quiz_inter_two, LAYOUT_QUIZINTERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quiz_native_ad_view, LAYOUT_QUIZNATIVEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quiz_native_banner_ad_view, LAYOUT_QUIZNATIVEBANNERADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quiz_native_full_ad_view, LAYOUT_QUIZNATIVEFULLADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quiz_native_shorts_ad_view, LAYOUT_QUIZNATIVESHORTSADVIEW);
  }

  /**
   * Lists one dependency mapper, the library's base adapters one; a new list is built on each
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutIds.am_small gives 9, while a resource ID absent from the table gives 0 and
    // goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every expected tag has the form "layout/<name>_0" and is compared with String.equals, so a
      // tag of another type or with different case fails.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root fails with RuntimeException, unlike an unknown
        // layout, which returns null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns its binding or throws, so no known code leaves the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_AMFULL: {
          // Worked case: an am_full view has code 1 and tag "layout/am_full_0", giving
          // AmFullBindingImpl; the same view tagged "layout/am_med_0" throws
          // IllegalArgumentException naming the tag received.
          if("layout/am_full_0".equals(tag)) {
            return new AmFullBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_full is invalid. Received: " + tag);
        }
        case  LAYOUT_AMMED: {
          if("layout/am_med_0".equals(tag)) {
            return new AmMedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_med is invalid. Received: " + tag);
        }
        case  LAYOUT_AMMEDEXIT: {
          // Code 3 needs the full am_med_exit tag; sharing the am_med prefix does not help,
          // because the whole string is compared.
          if("layout/am_med_exit_0".equals(tag)) {
            return new AmMedExitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_med_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_AMNATIVEEXITTEMP: {
          if("layout/am_native_exit_temp_0".equals(tag)) {
            return new AmNativeExitTempBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_native_exit_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_AMNATIVEFULLTEMP: {
          if("layout/am_native_full_temp_0".equals(tag)) {
            return new AmNativeFullTempBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_native_full_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_AMNATIVESHORTSTEMP: {
          if("layout/am_native_shorts_temp_0".equals(tag)) {
            return new AmNativeShortsTempBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_native_shorts_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_AMNATIVETEMP: {
          // Code 7; its tag differs from the three am_native_*_temp variants above only in the
          // middle part, and each needs its own exact match.
          if("layout/am_native_temp_0".equals(tag)) {
            return new AmNativeTempBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_native_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_AMSHORTS: {
          if("layout/am_shorts_0".equals(tag)) {
            return new AmShortsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_shorts is invalid. Received: " + tag);
        }
        case  LAYOUT_AMSMALL: {
          if("layout/am_small_0".equals(tag)) {
            return new AmSmallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for am_small is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERAMMED: {
          // Code 10: a container_am_med view tagged like the plain am_med layout throws here
          // instead of building AmMedBindingImpl.
          if("layout/container_am_med_0".equals(tag)) {
            return new ContainerAmMedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for container_am_med is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERAMMEDEXIT: {
          if("layout/container_am_med_exit_0".equals(tag)) {
            return new ContainerAmMedExitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for container_am_med_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERAMSMALL: {
          if("layout/container_am_small_0".equals(tag)) {
            return new ContainerAmSmallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for container_am_small is invalid. Received: " + tag);
        }
        case  LAYOUT_FBNATIVEBANNERTEMP: {
          // Code 13; fb_native_banner_temp and fb_native_temp are separate keys, and a swapped tag
          // throws.
          if("layout/fb_native_banner_temp_0".equals(tag)) {
            return new FbNativeBannerTempBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fb_native_banner_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_FBNATIVETEMP: {
          if("layout/fb_native_temp_0".equals(tag)) {
            return new FbNativeTempBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fb_native_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZINTERONE: {
          if("layout/quiz_inter_one_0".equals(tag)) {
            return new QuizInterOneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_inter_one is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZINTERTWO: {
          // Code 16 builds QuizInterTwoBindingImpl only for the _two tag; the _one tag belongs to
          // code 15.
          if("layout/quiz_inter_two_0".equals(tag)) {
            return new QuizInterTwoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_inter_two is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZNATIVEADVIEW: {
          if("layout/quiz_native_ad_view_0".equals(tag)) {
            return new QuizNativeAdViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_native_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZNATIVEBANNERADVIEW: {
          if("layout/quiz_native_banner_ad_view_0".equals(tag)) {
            return new QuizNativeBannerAdViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_native_banner_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZNATIVEFULLADVIEW: {
          if("layout/quiz_native_full_ad_view_0".equals(tag)) {
            return new QuizNativeFullAdViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_native_full_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZNATIVESHORTSADVIEW: {
          // Code 20, the last entry; like every other, its message names the layout and the tag
          // actually received, which helps trace a mismatched inflate.
          if("layout/quiz_native_shorts_ad_view_0".equals(tag)) {
            return new QuizNativeShortsAdViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_native_shorts_ad_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout ID missing from the table, since every known code returns or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a multi-root binding, so this returns null even when the tag check
    // passes; an unknown layout also gives null.
    return null;
  }
}
