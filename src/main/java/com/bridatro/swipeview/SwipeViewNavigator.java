/*
 * Adapts a swipe view to PageNavigator by scrolling to the page just after or before its current
 * page; bounds are checked by callers such as the page control listener.
 */
package com.bridatro.swipeview;

final class SwipeViewNavigator implements PageNavigator
{
   final SwipeView swipeView;

   SwipeViewNavigator(SwipeView sv)
   {
      this.swipeView = sv;
   }

   @Override
   public final void next()
   {
      this.swipeView.scrollToPage(this.swipeView.currentPage + 1);
   }

   @Override
   public final void previous()
   {
      this.swipeView.scrollToPage(this.swipeView.currentPage - 1);
   }
}
