/*
 * OpenGL view that turns touch events into GameMain's key slots and button presses while holding
 * the gMain.mGL lock. Each event resets ten slots, fills one per pointer with coordinates scaled
 * by ScalePx and ScalePy, then calls PushButton with true for down or move and false for up.
 */
package com.zaldenia.rsf;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class GLView extends GLSurfaceView 
{
	public GameMain		gMain;
	Context				mContext;

	public GLView(Context context, GameMain main) 
	{
		super(context);

		setFocusable(true);

		mContext	= context;
		gMain		= main;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Touch-Event
		int action		= event.getAction();
		int PointCount	= event.getPointerCount();

		synchronized(gMain.mGL)
		{
			switch (action & MotionEvent.ACTION_MASK)
			{
			case MotionEvent.ACTION_DOWN:
				// Only a first touch records its scaled X in SwipeCheckX before falling through.
				gMain.SwipeCheckX = event.getX() * gMain.gInfo.ScalePx;
				// fall through
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_POINTER_DOWN:
				// Key needs at least ten entries; pointers beyond the tenth are ignored, and
				// TouchX and TouchY end up holding the last pointer's position.
				for (int i = 0; i < 10; i++)
				{
					gMain.Key[i].SetKey(0, 0, false);
					if (i < PointCount)
					{
						gMain.TouchX = event.getX(i) * gMain.gInfo.ScalePx;
						gMain.TouchY = event.getY(i) * gMain.gInfo.ScalePy;
						gMain.Key[i].SetKey((int)gMain.TouchX, (int)gMain.TouchY, true);
					}
				}

				// The nested lock on the same monitor is reentrant, so it does not block.
				synchronized(gMain.mGL)
				{
					gMain.PushButton(true);
				}
				break;

			case MotionEvent.ACTION_UP:				
			case MotionEvent.ACTION_POINTER_UP:
				// On ACTION_UP the lifting pointer is still counted, so its final position is
				// stored before PushButton(false).
				for (int i = 0; i < 10; i++)
				{
					gMain.Key[i].SetKey(0, 0, false);
					if (i < PointCount)
					{
						gMain.TouchX = event.getX(i) * gMain.gInfo.ScalePx;
						gMain.TouchY = event.getY(i) * gMain.gInfo.ScalePy;
						gMain.Key[i].SetKey((int)gMain.TouchX, (int)gMain.TouchY, true);
					}
				}

				synchronized(gMain.mGL)
				{
					gMain.PushButton(false);
				}
				break;
			}
		}

		// Returning true consumes every event so the view keeps receiving the whole gesture.
		return true;
	}
}
