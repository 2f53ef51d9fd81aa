/*
 * Binds the fragment_child layout to typed fields. inflate inflates the layout without attaching
 * it, adds the root to the parent only when asked, then hands the root to bind. bind casts the
 * root to ConstraintLayout, uses that same object as childContainer, and looks up the
 * child_text_title TextView. A missing title view makes bind throw a NullPointerException that
 * names the resource.
 */
package com.welvatra.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatra.guagua.R;

/**
 * A view binding for the fragment_child.xml layout file.
 **/
public final class FragmentChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final TextView childTextTitle;

  private FragmentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childContainer, @NonNull TextView childTextTitle) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.childTextTitle = childTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_child, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout childContainer = (ConstraintLayout) rootView;

      id = R.id.child_text_title;
      TextView childTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTextTitle == null) {
        // Leaves the labeled block with id still set to the missing view's ID, so the error
        // message below can name it.
        break missingId;
      }

      return new FragmentChildBinding((ConstraintLayout) rootView, childContainer, childTextTitle);
    }
    // Names the absent view, e.g. "com.welvatra.guagua:id/child_text_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
