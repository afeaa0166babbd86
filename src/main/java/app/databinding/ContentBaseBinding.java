/*
 * Shared abstract base for several data-binding layouts that reuse one set of slots: primaryView
 * and secondaryView as plain View references, titleText, subtitleText and footerText as TextViews,
 * and mExtraView and mHeaderView as untyped Object fields. Each constructor takes a different mix
 * of widget types, so a subclass chooses one by the view types it passes and casts the slots back
 * when it uses them. The Object fields, together with mEnabledFlag and mConnectionState, also
 * store binding variables; for example, RallaRexBinding3 keeps a setup step in mExtraView and its
 * view model in mHeaderView. The last super argument, from 0 to 4, is the number of observable
 * fields the concrete binding registers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.futured.donut.DonutProgressView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.galrario.util.VerticalProgressView;

public abstract class ContentBaseBinding extends ViewDataBinding
{

  /**
   * No constructor sets this; it stays null until a subclass's setVariable stores a variable here.
   */
  public Object mEnabledFlag;

  public Object mConnectionState;

  public final View primaryView;

  public final View secondaryView;

  /**
   * Most constructors put a third view here. Because the field is an untyped Object, a subclass
   * may instead keep a binding variable in it and cast it on read.
   */
  public Object mExtraView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * Only the constructors that receive a fourth view or an extra TextView set this; the others
   * leave it null for the subclass to use.
   */
  public Object mHeaderView;

  /**
   * Here secondaryView is an EpoxyRecyclerView and the two trailing TextViews go into the Object
   * fields, so code that uses them must cast them back to TextView.
   */
  public ContentBaseBinding(Object paramObject, View paramView, TextView paramTitleText, Button paramPrimaryView, EpoxyRecyclerView paramSecondaryView, TextView paramSubtitleText, TextView paramFooterText, TextView paramExtraView, TextView paramHeaderView)
  {
    super(paramObject, paramView, 3);
    this.titleText = paramTitleText;
    this.primaryView = paramPrimaryView;
    this.secondaryView = paramSecondaryView;
    this.subtitleText = paramSubtitleText;
    this.footerText = paramFooterText;
    this.mExtraView = paramExtraView;
    this.mHeaderView = paramHeaderView;
  }

  /**
   * The donut progress view fills primaryView and the two images fill secondaryView and
   * mExtraView; mHeaderView stays null.
   */
  public ContentBaseBinding(Object paramObject, View paramView, DonutProgressView paramPrimaryView, ImageView paramSecondaryView, ImageView paramExtraView, TextView paramTitleText, TextView paramSubtitleText, TextView paramFooterText)
  {
    super(paramObject, paramView, 0);
    this.primaryView = paramPrimaryView;
    this.secondaryView = paramSecondaryView;
    this.mExtraView = paramExtraView;
    this.titleText = paramTitleText;
    this.subtitleText = paramSubtitleText;
    this.footerText = paramFooterText;
  }

  /**
   * Takes two buttons and a progress bar, and the tracked-field count of 2 lets the concrete class
   * observe two fields.
   */
  public ContentBaseBinding(Object paramObject, View paramView, Button paramPrimaryView, Button paramSecondaryView, ProgressBar paramExtraView, TextView paramTitleText, TextView paramSubtitleText, TextView paramFooterText)
  {
    super(paramObject, paramView, 2);
    this.primaryView = paramPrimaryView;
    this.secondaryView = paramSecondaryView;
    this.mExtraView = paramExtraView;
    this.titleText = paramTitleText;
    this.subtitleText = paramSubtitleText;
    this.footerText = paramFooterText;
  }

  /**
   * There is no extra or header view, so both Object fields start null. RallaRexBinding3 uses this
   * constructor and fills them later through setVariable.
   */
  public ContentBaseBinding(Object paramObject, View paramView, Button paramPrimaryView, TextView paramTitleText, ImageView paramSecondaryView, TextView paramSubtitleText, TextView paramFooterText)
  {
    super(paramObject, paramView, 0);
    this.primaryView = paramPrimaryView;
    this.titleText = paramTitleText;
    this.secondaryView = paramSecondaryView;
    this.subtitleText = paramSubtitleText;
    this.footerText = paramFooterText;
  }

  /**
   * A spinner goes in secondaryView, a layout in mExtraView and an image in mHeaderView.
   */
  public ContentBaseBinding(Object paramObject, View paramView, Button paramPrimaryView, AppCompatSpinner paramSecondaryView, ConstraintLayout paramExtraView, ImageView paramHeaderView, TextView paramTitleText, TextView paramSubtitleText, TextView paramFooterText)
  {
    super(paramObject, paramView, 2);
    this.primaryView = paramPrimaryView;
    this.secondaryView = paramSecondaryView;
    this.mExtraView = paramExtraView;
    this.mHeaderView = paramHeaderView;
    this.titleText = paramTitleText;
    this.subtitleText = paramSubtitleText;
    this.footerText = paramFooterText;
  }

  /**
   * A text input goes in secondaryView, a Group in mExtraView and a list in mHeaderView, and four
   * fields are tracked.
   */
  public ContentBaseBinding(Object paramObject, View paramView, Button paramPrimaryView, EditText paramSecondaryView, Group paramExtraView, EpoxyRecyclerView paramHeaderView, TextView paramTitleText, TextView paramSubtitleText, TextView paramFooterText)
  {
    super(paramObject, paramView, 4);
    this.primaryView = paramPrimaryView;
    this.secondaryView = paramSecondaryView;
    this.mExtraView = paramExtraView;
    this.mHeaderView = paramHeaderView;
    this.titleText = paramTitleText;
    this.subtitleText = paramSubtitleText;
    this.footerText = paramFooterText;
  }

  /**
   * Title and subtitle come before the layout stored in mExtraView, unlike the neighbouring
   * constructors, so arguments must be matched by type rather than position.
   */
  public ContentBaseBinding(Object paramObject, View paramView, LottieAnimationView paramPrimaryView, ImageView paramSecondaryView, TextView paramTitleText, TextView paramSubtitleText, ConstraintLayout paramExtraView, TextView paramFooterText)
  {
    super(paramObject, paramView, 0);
    this.primaryView = paramPrimaryView;
    this.secondaryView = paramSecondaryView;
    this.titleText = paramTitleText;
    this.subtitleText = paramSubtitleText;
    this.mExtraView = paramExtraView;
    this.footerText = paramFooterText;
  }

  /**
   * Two VerticalProgressViews fill secondaryView and mExtraView, a layout fills mHeaderView, and
   * three fields are tracked.
   */
  public ContentBaseBinding(Object paramObject, View paramView, ImageView paramPrimaryView, VerticalProgressView paramSecondaryView, VerticalProgressView paramExtraView, ConstraintLayout paramHeaderView, TextView paramTitleText, TextView paramSubtitleText, TextView paramFooterText)
  {
    super(paramObject, paramView, 3);
    this.primaryView = paramPrimaryView;
    this.secondaryView = paramSecondaryView;
    this.mExtraView = paramExtraView;
    this.mHeaderView = paramHeaderView;
    this.titleText = paramTitleText;
    this.subtitleText = paramSubtitleText;
    this.footerText = paramFooterText;
  }
}
