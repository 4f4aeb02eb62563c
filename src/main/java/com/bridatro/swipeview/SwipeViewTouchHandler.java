/*
 * Handles touches for a swipe view. Events go first to the view's own touch listener when touches
 * are not intercepted or a synthetic down is being re-sent. Otherwise a horizontal drag is tracked
 * from its start point and snapped to a page on release. The start coordinates, current page and
 * intercept flags are shared with the swipe view, and each snap resets the drag state for the next
 * gesture.
 */
package com.bridatro.swipeview;

import android.view.MotionEvent;
import android.view.View;

final class SwipeViewTouchHandler implements View.OnTouchListener
{
   final SwipeView swipeView;
   /**
    * Set before a synthetic down is re-sent; cleared only when an event arrives while set and the
    * user listener does not consume it.
    */
   private boolean redispatching;
   /**
    * Start X minus current X, so positive when the finger has moved left; reset to 0 on a change
    * of direction and after each snap.
    */
   private int dragOffset;
   /**
    * 1 or -1 from the last move, 0 before any move.
    */
   private int direction;
   /**
    * True until a down is tracked here and again after each snap; while true, a change of
    * direction does not re-centre the drag.
    */
   private boolean atRest;

   SwipeViewTouchHandler(SwipeView sv)
   {
      this.swipeView = sv;
      this.redispatching = false;
      this.atRest = true;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event)
   {
      boolean handled = false;
      // If the user listener consumes an up, the page still snaps.
      if ((((swipeView.onTouchListener != null) && (!swipeView.touchIntercepted)) || ((swipeView.onTouchListener != null) && (redispatching)))
            && swipeView.onTouchListener.onTouch(view, event))
      {
         if (event.getAction() == MotionEvent.ACTION_UP){
            snapToPage();
         }
         handled = true;
      }
      else if (this.redispatching)
      {
         // The user listener declined an event during re-sending, so re-sending ends and the event
         // is otherwise ignored.
         this.redispatching = false;
      }
      else
      {
         switch (event.getAction())
         {
            case MotionEvent.ACTION_DOWN:
               // The origin is kept on the swipe view so a re-sent down can be placed at it.
               swipeView.motionStartX = ((int)event.getX());
               swipeView.motionStartY = ((int)event.getY());
               this.atRest = false;
               break;

            case MotionEvent.ACTION_UP:
               handled = snapToPage();
               break;

            case MotionEvent.ACTION_MOVE:
               int i = swipeView.motionStartX - (int)event.getX();
               // Direction is 1 unless the offset fell by more than 4 (i at least 0) or rose by
               // less than 4 (i negative); for example dragOffset 10 and i 5 gives -1.
               int moveDirection = i < 0 ? this.dragOffset + 4 <= i ? 1 : -1 : this.dragOffset - 4 <= i ? 1 : -1;
               /*
                * Reposition the center of the drag operation when there is a change in direction.
                */
               if ((moveDirection != this.direction) && (!this.atRest))
               {
                  swipeView.motionStartX = ((int)event.getX());
                  // Start X was just set to the current X, so this is always 0.
                  this.dragOffset = (swipeView.motionStartX - (int)event.getX());
               }
               else
               {
                  this.dragOffset = i;
               }
               this.direction = moveDirection;
               /*
                * Re-dispatch a synthetic down event at the drag origin
                */
               if (swipeView.touchIntercepted)
               {
                  this.redispatching = true;
                  // An ACTION_DOWN placed at the drag origin; redispatching is set first
                  // so this event reaches the user listener.
                  MotionEvent motionEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), MotionEvent.ACTION_DOWN, swipeView.motionStartX, swipeView.motionStartY, event.getPressure(), event.getSize(), event.getMetaState(), event.getXPrecision(), event.getYPrecision(), event.getDeviceId(), event.getEdgeFlags());
                  this.swipeView.dispatchTouchEvent(motionEvent);
                  // Once the intercept is cleared, later events go to the user listener first
                  // again when one is set.
                  SwipeView.clearTouchIntercepted(this.swipeView);
                  handled = true;
               }
               break;

            default:
         }
      }
      return handled;
   }

   private boolean snapToPage()
   {
      float scrollX = this.swipeView.getScrollX();
      // Number of pages across the container's measured width.
      float pages = this.swipeView.pageContainer.getMeasuredWidth() / this.swipeView.pageWidth;

      int nextPage = this.swipeView.currentPage;
      // Scroll position in pages, for example scrollX 130 with pageWidth 100 gives 1.3.
      float value = scrollX / this.swipeView.pageWidth;
      float offset;
      if (direction == 1) {
         // A forward drag past the threshold moves to the page after the one the position lies in,
         // unless on the last page: 1.3 gives offset 200, page 2.
         if (dragOffset > SwipeView.swipeThreshold) {
            if (nextPage < pages - 1.0F) {
               offset = value + 1.0F;
               offset = (int) offset * this.swipeView.pageWidth;
            } else {
               offset = this.swipeView.currentPage * this.swipeView.pageWidth;
            }
         } else {
            // A short forward drag still advances when the position rounds to the last page: with
            // 3 pages, 1.6 rounds to 2 and lands on page 2.
            if (Math.round(value) == pages - 1.0F) {
               offset = value + 1.0F;
               offset = (int) offset * this.swipeView.pageWidth;
            } else {
               offset = swipeView.currentPage * this.swipeView.pageWidth;
            }
         }
      }else {
         // Any direction other than 1, including 0, counts as backward; a drag past the negative
         // threshold goes to the page the position lies in, so 1.7 gives page 1.
         if (dragOffset < -SwipeView.swipeThreshold) {
            offset = (int) value * this.swipeView.pageWidth;
         } else {
            // A short backward drag snaps to page 0 only when the position rounds to 0; otherwise
            // it returns to the current page.
            if (Math.round(value) == 0) {
               offset = (int) value * this.swipeView.pageWidth;
            } else {
               offset = this.swipeView.currentPage * this.swipeView.pageWidth;
            }
         }
      }
      // Offset is a whole number of pages in every branch, so this division recovers the page
      // index.
      nextPage = (int)offset / this.swipeView.pageWidth;
      this.swipeView.scrollToPage(nextPage);
      this.atRest = true;
      this.dragOffset = 0;
      SwipeView.clearMovingMostlyX(this.swipeView);
      SwipeView.clearMovingMostlyY(this.swipeView);
      // The release is always reported as handled.
      return true;
   }

}
