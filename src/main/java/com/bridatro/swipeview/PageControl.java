/*
 * Row of square page dots that is rebuilt on every showPage call from pageCount. SwipeView sets
 * pageCount and pageNavigator, and PageControlTouchListener handles the touches.
 */
package com.bridatro.swipeview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bridatro.data.ColorResources;

/**
 * One dot per page, the current page's dot in the active colour. A tap on its first half shows
 * the previous page, on its second half the next one.
 */
public class PageControl extends LinearLayout
{
   /**
    * Set by SwipeView.setPageControl; pageCount must be set before showPage, or no dots appear.
    */
   PageNavigator pageNavigator;
   int currentPage;
   int pageCount;

   public PageControl(Context context)
   {
      super(context);
      setOnTouchListener(new PageControlTouchListener(this));
   }

   void showPage(int page)
   {
      currentPage = page;
      // All dots are removed and made again, so every page change costs work in proportion to
      // pageCount.
      removeAllViews();
      // 8 dp in pixels, e.g. 16 px at density 2; the half-size margin on every side puts adjacent
      // dots one dot width apart.
      int size = (int)(8 * getResources().getDisplayMetrics().density);
      for (int i = 0; i < pageCount; i++)
      {
         View dot = new View(getContext());
         dot.setBackgroundColor(getResources().getColor(i == page ? ColorResources.page_control_active_white : ColorResources.page_control_inactive_white));
         LayoutParams params = new LayoutParams(size, size);
         params.setMargins(size / 2, size / 2, size / 2, size / 2);
         addView(dot, params);
      }
   }
}
