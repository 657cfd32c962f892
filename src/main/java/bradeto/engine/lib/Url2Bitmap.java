/*
 * Downloads an image from a URL on whatever thread calls run, decodes it, scales it to the
 * requested size, and can clip it to rounded corners before handing it to a listener. Callers
 * build it with the URL, width, height and corner radius, set listeners through the setters or the
 * public fields, then run it, for example on a Thread since it is a Runnable. A run reports
 * through at most one listener: onComplete with a new ARGB_8888 bitmap, or onFailed with the URL
 * when the URL is null or empty, decoding yields nothing, or an IOException occurs. Intermediate
 * bitmaps are recycled so only the delivered one stays alive.
 */
package bradeto.engine.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

//------------------------------------------------------------------------------------------
// 網址轉圖檔
//------------------------------------------------------------------------------------------
class Url2Bitmap implements Runnable 
{
	// DebugTag
	protected static final String DEBUG_TAG = "*** Url2Bitmap ***";
	/**
	 * When true, the chosen size and radius and any IOException stack traces are written out; it
	 * is false by default, so nothing is logged.
	 */
	protected static boolean m_bFlagLog = false;

	// 匯入成功
	public OnCompleteListener	onCompleteListener	= null;
	
	// 匯入失敗
	public OnFailedListener		onFailedListener	= null;
	
	// 參數
	private String	m_strUrl;
	/**
	 * A width or height of 0 means use the decoded image's own size, and run overwrites these
	 * fields with that size, so a second run on the same object keeps the first image's
	 * dimensions.
	 */
	private int		m_nImageWidth;
	private int		m_nImageHeight;
	/**
	 * Corner radius in pixels, used for both axes; 0 or a negative value skips rounding.
	 */
	private int		m_nImageRound;

	// 建構子
	public Url2Bitmap(String strUrl, int nW, int nH, int nR) 
	{
		m_strUrl		= strUrl;
		m_nImageWidth	= nW;
		m_nImageHeight	= nH;
		m_nImageRound	= nR;
	}
	
	//------------------------------------------------------------------------------------------
	// 主執行緒
	//------------------------------------------------------------------------------------------
	@Override
	public void run()
	{
		// 網址是否存在
		if ((m_strUrl != null) && (!m_strUrl.equals("")))
		{
			// Stays null unless every step succeeds, and that decides at the end whether
			// onComplete or onFailed fires.
			Bitmap mImage = null;
			
			// Declared outside the try so the finally block can close it even when a later step
			// throws.
			BufferedInputStream mStream = null;
			
			// 選項
			BitmapFactory.Options mOpt = new BitmapFactory.Options();
			
			mOpt.inSampleSize = 4;

			// Any IOException here, including a malformed URL, skips the remaining steps and
			// leaves mImage null, so onFailed is reported.
			try
			{
				// 開啟輸入串流
				URL			url		= new URL(m_strUrl);
				URLConnection mConn	= url.openConnection();
				mConn.connect();
				
				// 網路資料流
				mStream = new BufferedInputStream(mConn.getInputStream());

				// 轉成圖檔
				Bitmap mTemp = BitmapFactory.decodeStream(mStream);

				//關閉網路資料流
				mStream.close();

				//建立圖檔
				if (mTemp != null)
				{
					// 如果參數為空值 取原本圖檔長寬
					if (m_nImageWidth == 0)		m_nImageWidth	= mTemp.getWidth();
					// For example, nW 200 and nH 0 with a 640x480 download gives a 200x480 result;
					// the aspect ratio is not preserved.
					if (m_nImageHeight == 0)	m_nImageHeight	= mTemp.getHeight();
					
					// 縮放圖檔
					Bitmap mResize = Bitmap.createScaledBitmap(mTemp, m_nImageWidth, m_nImageHeight, true); 
					
					if (m_bFlagLog) Log.i(DEBUG_TAG, 
							"width : " + m_nImageWidth + ", " + 
							"height : " + m_nImageHeight + ", " +
							"round : " + m_nImageRound);
					
					// 圖片圓角化
					if (m_nImageRound > 0)
					{
						// 繪製圓角遮罩
						mImage = Bitmap.createBitmap(
								m_nImageWidth, 
								m_nImageHeight, 
								Bitmap.Config.ARGB_8888); 
						
						// The canvas draws into the new transparent bitmap, and the rounded
						// rectangle drawn first serves as the mask.
						Canvas mCanvas = new Canvas(mImage); 

						final Paint mPaint = new Paint();

						// Source and destination rectangles both cover the full scaled size, so
						// the image is later drawn one to one without further scaling.
						final Rect	mRect		= new Rect(0, 0, m_nImageWidth, m_nImageHeight);
						final RectF mRectF		= new RectF(mRect);

						mPaint.setAntiAlias(true);

						mCanvas.drawARGB(0, 0, 0, 0);
						mCanvas.drawRoundRect(mRectF, m_nImageRound, m_nImageRound, mPaint);

						// SRC_IN keeps the image's pixels only where the mask already has alpha,
						// so the corners stay transparent; a 100x100 image with radius 10 loses a
						// 10-pixel arc at each corner.
						mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

						// Draw 縮放後圖檔
						mCanvas.drawBitmap(mResize, mRect, mRect, mPaint); 

						// 回收圖檔
						mResize.recycle();
					}
					else
					{
						// 不進行圓角化
						mImage = mResize.copy(Bitmap.Config.ARGB_8888, true); 
						
						// 回收圖檔
						mResize.recycle();
					}
					
					// 回收圖片
					mTemp.recycle();
				}
			} 
			catch (IOException ex)
			{
				// The exception is swallowed; mImage remains null and the failure listener is
				// called below.
				if (m_bFlagLog) ex.printStackTrace();
			}
			finally
			{
				// 關閉網路流程
				if (mStream != null) 
				{
					try 
					{
						// Covers paths where the try threw before reaching its own close.
						mStream.close();
					} 
					catch (IOException ex) 
					{
						if (m_bFlagLog) ex.printStackTrace();
					}
				}
			}

			// Callbacks run on the thread executing run, so listeners that update views must
			// switch to the UI thread themselves.
			if (mImage != null) 
			{
				// 完成下載
				if (onCompleteListener != null) onCompleteListener.onComplete(m_strUrl, mImage);
			} 
			else
			{
				if (onFailedListener != null) onFailedListener.onFailed(m_strUrl);
			}
		}
		else
		{
			// A null or empty URL fails without any network access, and the value passed may be
			// null.
			if (onFailedListener != null) onFailedListener.onFailed(m_strUrl);
		}
	}

	//------------------------------------------------------------------------------------------
	// 匯入完成
	//------------------------------------------------------------------------------------------
	public void setCompleteListener(OnCompleteListener oc)
	{
		// Replaces any listener set earlier; only one is kept.
		onCompleteListener = oc;
	}

	//------------------------------------------------------------------------------------------
	// 匯入失敗
	//------------------------------------------------------------------------------------------
	public void setFailedListener(OnFailedListener of)
	{
		// Replaces any listener set earlier; only one is kept.
		onFailedListener = of;
	}

	//------------------------------------------------------------------------------------------
	// 匯入成功 Listener
	//------------------------------------------------------------------------------------------
	public interface OnCompleteListener 
	{
		// 匯入成功
		void onComplete(String strUrl, Bitmap bImage);
	}

	//------------------------------------------------------------------------------------------
	// 匯入失敗 Listener
	//------------------------------------------------------------------------------------------
	public interface OnFailedListener 
	{
		// 匯入失敗
		void onFailed(String strUrl);
	}
}
