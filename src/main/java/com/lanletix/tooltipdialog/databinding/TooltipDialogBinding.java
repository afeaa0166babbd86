/*
 * Gives typed, final references to the views of the tooltip_dialog layout, plus static ways to
 * inflate that layout or bind an existing view to it. Each inflate or bind overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent(). It then forwards to the
 * matching overload that takes a component, which calls into ViewDataBinding with
 * R.layout.tooltip_dialog. TooltipDialogBindingImpl passes the views to the constructor, so every
 * field is set once and never reassigned.
 */
package com.lanletix.tooltipdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanletix.tooltipdialog.R;

import com.lanletix.tooltipdialog.DotProgressBar;

@SuppressWarnings("unchecked")
public abstract class TooltipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DotProgressBar dotProgressBar;

  /**
   * grpContent is filled from bindings[0], the one slot that sViewsWithIds in
   * TooltipDialogBindingImpl does not list.
   */
  @NonNull
  public final RelativeLayout grpContent;

  @NonNull
  public final ConstraintLayout grpDialog;

  @NonNull
  public final ConstraintLayout inspireUseContainer;

  @NonNull
  public final TextView inspireUseData;

  @NonNull
  public final ImageView inspireUseIcon;

  @NonNull
  public final TextView inspireUseTitle;

  @NonNull
  public final ImageView ivBottomArrow;

  @NonNull
  public final ImageView ivBottomArrowCyroren;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTopArrow;

  @NonNull
  public final ConstraintLayout sleepTimeContainer;

  @NonNull
  public final TextView sleepTimeData;

  @NonNull
  public final ImageView sleepTimeIcon;

  @NonNull
  public final TextView sleepTimeTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout cyrorenContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes 0. The views are stored by position, so swapping two parameters of the same type would
   * swap the fields with no error.
   */
  public TooltipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, Button btnPositive, RelativeLayout container, DotProgressBar dotProgressBar,
      RelativeLayout grpContent, ConstraintLayout grpDialog, ConstraintLayout inspireUseContainer,
      TextView inspireUseData, ImageView inspireUseIcon, TextView inspireUseTitle, ImageView ivBottomArrow,
      ImageView ivBottomArrowCyroren, ImageView ivIcon, ImageView ivImage, ImageView ivTopArrow,
      ConstraintLayout sleepTimeContainer, TextView sleepTimeData, ImageView sleepTimeIcon,
      TextView sleepTimeTitle, TextView tvContent, TextView tvTitle, ConstraintLayout cyrorenContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.container = container;
    this.dotProgressBar = dotProgressBar;
    this.grpContent = grpContent;
    this.grpDialog = grpDialog;
    this.inspireUseContainer = inspireUseContainer;
    this.inspireUseData = inspireUseData;
    this.inspireUseIcon = inspireUseIcon;
    this.inspireUseTitle = inspireUseTitle;
    this.ivBottomArrow = ivBottomArrow;
    this.ivBottomArrowCyroren = ivBottomArrowCyroren;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.ivTopArrow = ivTopArrow;
    this.sleepTimeContainer = sleepTimeContainer;
    this.sleepTimeData = sleepTimeData;
    this.sleepTimeIcon = sleepTimeIcon;
    this.sleepTimeTitle = sleepTimeTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.cyrorenContainer = cyrorenContainer;
  }

  @NonNull
  public static TooltipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated layout is added to root.
    // A null root means nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TooltipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TooltipDialogBinding bind(@NonNull View view) {
    // The view must already be inflated from tooltip_dialog. The mapper in this package throws
    // RuntimeException if the view has no tag and IllegalArgumentException if the tag is not
    // "layout/tooltip_dialog_0".
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TooltipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TooltipDialogBinding>inflateInternal(inflater, R.layout.tooltip_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TooltipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TooltipDialogBinding>inflateInternal(inflater, R.layout.tooltip_dialog, null, false, component);
  }

  @Deprecated
  public static TooltipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. For this layout id
    // the mapper builds a TooltipDialogBindingImpl, a subclass, so the cast holds.
    return (TooltipDialogBinding)bind(component, view, R.layout.tooltip_dialog);
  }
}
