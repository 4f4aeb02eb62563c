/*
 * Turns taps on a page control into page changes. When released in the first half of the control
 * along its orientation, a tap asks the navigator for the previous page; in the second half, for
 * the next page. Both are bounded by the control's current page and page count. With no navigator
 * set, every event is only claimed.
 */
package com.bridatro.swipeview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class PageControlTouchListener implements View.OnTouchListener
{
   final PageControl pageControl;

   PageControlTouchListener(PageControl pc)
   {
      this.pageControl = pc;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event)
   {
      if (this.pageControl.pageNavigator != null)
         switch (event.getAction())
         {
            // Claiming the down event is what makes Android deliver the following up event to this
            // listener.
            case MotionEvent.ACTION_DOWN:
               return true;
            case MotionEvent.ACTION_UP:
               // Tapping the first half goes back a page, the second half goes forward
               if (this.pageControl.getOrientation() == LinearLayout.HORIZONTAL)
               {
                  // Integer halving means a width of 101 gives 50, so a tap at x 50.5 counts as
                  // the second half.
                  if (event.getX() < this.pageControl.getWidth() / 2)
                  {
                     if (this.pageControl.currentPage > 0)
                        this.pageControl.pageNavigator.previous();
                  }
                  else if (this.pageControl.currentPage < this.pageControl.pageCount - 1)
                     this.pageControl.pageNavigator.next();
               }
               else if (event.getY() < this.pageControl.getHeight() / 2)
               {
                  if (this.pageControl.currentPage > 0)
                     this.pageControl.pageNavigator.previous();
               }
               else if (this.pageControl.currentPage < this.pageControl.pageCount - 1)
                  this.pageControl.pageNavigator.next();
               // The up event is reported as unhandled after navigating, while every other action
               // returns true.
               return false;
            default:
               break;
         }
      return true;
   }
}
