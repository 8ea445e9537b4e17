/*
 * Declares the data-binding type for the item_main_game layout. The abstract class exposes every
 * view that has an id as a public final field, and a concrete subclass fills them through the
 * protected constructor. The inflate and bind overloads delegate to ViewDataBinding with a binding
 * component. That component is the default one from DataBindingUtil unless a caller passes their
 * own to the deprecated overloads.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.ShapeImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract, so instances come only from the static inflate and bind methods, which return whatever
 * concrete binding the data binding library maps to this layout.
 */
public abstract class ItemMainGameBinding extends ViewDataBinding {
  @NonNull
  public final CommBGView commBgView;

  @NonNull
  public final ConstraintLayout cytCasinoGo;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final GifImageView gifBg;

  /**
   * groupCasino and groupNormal are ConstraintLayout Groups; setting either one's visibility
   * applies it to all the views it references.
   */
  @NonNull
  public final Group groupCasino;

  @NonNull
  public final Group groupNormal;

  /**
   * Guidelines only position constrained views and are never drawn; they are kept here as fields
   * like any other view with an id.
   */
  @NonNull
  public final Guideline guideCasino;

  @NonNull
  public final Guideline guideCasinoGo;

  @NonNull
  public final Guideline guideCasinoTitle;

  @NonNull
  public final ShapeImageView imgCasinoBg;

  @NonNull
  public final ImageView imgCasinoCoin;

  @NonNull
  public final GifImageView imgCasinoGif;

  @NonNull
  public final ShapeImageView imgCasinoGifBg;

  @NonNull
  public final View imgCasinoGifBgLine;

  @NonNull
  public final ImageView imgCasinoGo;

  @NonNull
  public final ImageView imgCasinoTitle;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUserNumbers;

  @NonNull
  public final LinearLayout lytGetCasinoCoin;

  @NonNull
  public final TextView tvUserNumbers;

  @NonNull
  public final TextView txtCasinoCoin;

  /**
   * _localFieldCount tells ViewDataBinding how many observable variables the subclass tracks, so
   * it can size its listener storage.
   */
  protected ItemMainGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommBGView commBgView, ConstraintLayout cytCasinoGo, FrameLayout flMore,
      GifImageView gifBg, Group groupCasino, Group groupNormal, Guideline guideCasino,
      Guideline guideCasinoGo, Guideline guideCasinoTitle, ShapeImageView imgCasinoBg,
      ImageView imgCasinoCoin, GifImageView imgCasinoGif, ShapeImageView imgCasinoGifBg,
      View imgCasinoGifBgLine, ImageView imgCasinoGo, ImageView imgCasinoTitle, ImageView imgOther,
      ImageView ivGo, ImageView ivTitle, ImageView ivUserNumbers, LinearLayout lytGetCasinoCoin,
      TextView tvUserNumbers, TextView txtCasinoCoin) {
    // The superclass has to be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.commBgView = commBgView;
    this.cytCasinoGo = cytCasinoGo;
    this.flMore = flMore;
    this.gifBg = gifBg;
    this.groupCasino = groupCasino;
    this.groupNormal = groupNormal;
    this.guideCasino = guideCasino;
    this.guideCasinoGo = guideCasinoGo;
    this.guideCasinoTitle = guideCasinoTitle;
    this.imgCasinoBg = imgCasinoBg;
    this.imgCasinoCoin = imgCasinoCoin;
    this.imgCasinoGif = imgCasinoGif;
    this.imgCasinoGifBg = imgCasinoGifBg;
    this.imgCasinoGifBgLine = imgCasinoGifBgLine;
    this.imgCasinoGo = imgCasinoGo;
    this.imgCasinoTitle = imgCasinoTitle;
    this.imgOther = imgOther;
    this.ivGo = ivGo;
    this.ivTitle = ivTitle;
    this.ivUserNumbers = ivUserNumbers;
    this.lytGetCasinoCoin = lytGetCasinoCoin;
    this.tvUserNumbers = tvUserNumbers;
    this.txtCasinoCoin = txtCasinoCoin;
  }

  @NonNull
  public static ItemMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so callers that never set one need not pass it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToParent is passed straight through to inflation, so
    // parent must be non-null when it is true.
    return ViewDataBinding.<ItemMainGameBinding>inflateInternal(inflater, R.layout.item_main_game, parent, attachToParent, component);
  }

  @NonNull
  public static ItemMainGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainGameBinding>inflateInternal(inflater, R.layout.item_main_game, null, false, component);
  }

  public static ItemMainGameBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding. The cast assumes the binding
    // registered for item_main_game is a subclass of this type.
    return (ItemMainGameBinding)bind(component, view, R.layout.item_main_game);
  }
}
