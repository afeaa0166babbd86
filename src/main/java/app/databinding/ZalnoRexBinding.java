/*
 * Abstract binding base that keeps final references to accept, decline and more buttons, an icon,
 * a logo, and title and body text. It also holds a MenuItem2 variable and a ZalnoRexViewModel
 * variable, which a subclass stores and binds through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.menu.MenuItem2;

import com.galrario.features.zalnoRex.ZalnoRexViewModel;

public abstract class ZalnoRexBinding extends ViewDataBinding
{

  public MenuItem2 mConsentItem;

  public ZalnoRexViewModel mViewModel;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come in the order accept, decline, icon, more, logo, title, body; the count of 1
   * lets the subclass observe one field.
   */
  public ZalnoRexBinding(Object paramObject, View paramView, Button paramButton1, Button paramButton2, ImageView paramImageView1, Button paramButton3, ImageView paramImageView2, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramObject, paramView, 1);
    this.acceptButton = paramButton1;
    this.declineButton = paramButton2;
    this.icon = paramImageView1;
    this.moreButton = paramButton3;
    this.logo = paramImageView2;
    this.titleText = paramTextView1;
    this.bodyText = paramTextView2;
  }

  public abstract void setConsentItem(@Nullable MenuItem2 paramMenuItem2);

  public abstract void setViewModel(@Nullable ZalnoRexViewModel paramZalnoRexViewModel);
}
