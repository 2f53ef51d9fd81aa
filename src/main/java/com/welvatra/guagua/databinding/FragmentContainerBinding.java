/*
 * Binds the fragment_container layout to typed fields. inflate inflates the layout without
 * attaching it, adds the root to the parent only when asked, then calls bind. bind casts the root
 * to ConstraintLayout, uses that same object as the container field, and looks up the
 * container_fragment FrameLayout. If that FrameLayout is absent, bind throws a
 * NullPointerException naming the resource.
 */
package com.welvatra.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatra.guagua.R;

/**
 * A view binding for the fragment_container.xml layout file.
 **/
public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerFragment;

  private FragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout containerFragment) {
    this.rootView = rootView;
    this.container = container;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached, with no parent layout params applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind expects; any
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        // Leaving the block keeps id set to the lookup that failed, so the message below reports
        // that view.
        break missingId;
      }

      return new FragmentContainerBinding((ConstraintLayout) rootView, container,
          containerFragment);
    }
    // Names the absent view, e.g. "com.welvatra.guagua:id/container_fragment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
