/*
 * View binding for activity_house_detail. inflate builds the layout, and bind fetches twenty-nine
 * views by id, one after another, into fields with one-letter names. There are two XBanners, two
 * LinearLayouts, an ImageView, an AMap MapView, two RecyclerViews, a NestedScrollView and two
 * TabLayouts, and the remaining eighteen views are TextViews. Lookups stop at the first missing
 * id, and that id is reported in a NullPointerException. The root view is cast to LinearLayout, so
 * the layout's top element must be one.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.welvozo.yyj.R;

/**
 * Holds the views of activity_house_detail under the one-letter names HouseDetailActivity reads.
 */
public final class ActivityHouseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * b is bound to R.id.banner and c to R.id.house_banner; both are XBanner, so their order in bind
   * and in the constructor must not be swapped.
   */
  @NonNull
  public final XBanner b;

  @NonNull
  public final XBanner c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final LinearLayout g;

  /**
   * h is bound to R.id.map_view. An AMap MapView has to receive the host's lifecycle calls to
   * draw, which this binding does not do.
   */
  @NonNull
  public final MapView h;

  /**
   * i is bound to rv_education and j to rv_sea_match; the binding sets no adapter or layout
   * manager on either.
   */
  @NonNull
  public final RecyclerView i;

  @NonNull
  public final RecyclerView j;

  @NonNull
  public final NestedScrollView k;

  /**
   * l is bound to tab_layout and m to tab_layout_top; both are TabLayout.
   */
  @NonNull
  public final TabLayout l;

  @NonNull
  public final TabLayout m;

  /**
   * The names go from m straight to p, with no n or o; from here to F every field is a TextView.
   */
  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView C;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView F;

  /**
   * Positional: bind passes the views in exactly this order. Eighteen of them share the TextView
   * type, so a swapped argument still compiles yet binds the wrong view.
   */
  private ActivityHouseDetailBinding(@NonNull LinearLayout root, @NonNull XBanner b,
      @NonNull XBanner c, @NonNull LinearLayout d, @NonNull ImageView e, @NonNull TextView f,
      @NonNull LinearLayout g, @NonNull MapView h, @NonNull RecyclerView i, @NonNull RecyclerView j,
      @NonNull NestedScrollView k, @NonNull TabLayout l, @NonNull TabLayout m, @NonNull TextView p,
      @NonNull TextView q, @NonNull TextView r, @NonNull TextView s, @NonNull TextView t,
      @NonNull TextView u, @NonNull TextView v, @NonNull TextView w, @NonNull TextView x,
      @NonNull TextView y, @NonNull TextView z, @NonNull TextView A, @NonNull TextView B,
      @NonNull TextView C, @NonNull TextView D, @NonNull TextView E, @NonNull TextView F) {
    this.root = root;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root view gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the layout's top view; parent is used only to make its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_house_detail, parent, false);
    // A true attachToParent with a null parent would fail here, so callers must pass both or
    // neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      // The fields keep the one-letter names the screen uses; each ID names what its view shows.
      id = R.id.banner;
      XBanner b = rootView.findViewById(id);
      // The first null lookup leaves the block, so when several views are missing only the first
      // in this order is reported.
      if (b == null) {
        break missingId;
      }

      id = R.id.house_banner;
      XBanner c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.layout_near_year;
      LinearLayout d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      // The MapView lookup works like the others; any map setup is left to the screen.
      id = R.id.map_view;
      MapView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.rv_education;
      RecyclerView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.rv_sea_match;
      RecyclerView j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.tab_layout_top;
      TabLayout m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      // This and the TextViews after it are found as TextView; a view of another type at these ids
      // would fail the assignment.
      id = R.id.btn_appointment;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.tv_education_title;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.btn_plan_pay;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.btn_studio;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.btn_invest;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.btn_invest2;
      TextView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.tv_matching_title;
      TextView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.tv_near_year;
      TextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      id = R.id.tv_rate_year_zu;
      TextView E = rootView.findViewById(id);
      if (E == null) {
        break missingId;
      }

      id = R.id.btn_poster;
      TextView F = rootView.findViewById(id);
      if (F == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityHouseDetailBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k,
          l, m, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F);
    }
    // id still holds the id of the failed lookup, which getResourceName renders as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
