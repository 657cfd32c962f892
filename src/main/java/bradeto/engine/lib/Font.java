/*
 * Draws strings in OpenGL ES 1.0. Each string is drawn once into a bitmap with an Android Paint,
 * uploaded as a power-of-two texture, and then shown as a textured quad. Textures are cached in
 * FontArray and looked up by exact text and size, so repeated draws reuse them. Each frame is
 * bracketed by two calls. BeginFont clears every cached texture's show flag and stores the
 * GameInfo that Draw reads. EndFont deletes each texture not drawn since BeginFont. An optional
 * clip rectangle, set by SetArea, trims quads by shrinking their source region before they are
 * drawn.
 */
package bradeto.engine.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public  class Font
{

   /**
    * One cached string texture. MakeTexture must run before Draw, because Draw relies on the
    * buffers, the texture name and the power-of-two size it sets. show is the per-frame used flag
    * that EndFont checks, and load marks a finished upload that CheckFont requires.
    */
   class FontTexture
   { 
       /**
        * Right edge of the drawn text in pixels, taken as the largest column holding any non-zero
        * pixel; the right and centre alignments subtract it, or half of it, from x.
        */
       public float TextSize;
       public String text;
       public float fsize;
       public boolean show = false;
       public boolean load = false;

       /**
        * GL texture name, filled by glGenTextures and released by glDeleteTextures here or in
        * EndFont.
        */
       private int[] textures = new int[1];
       /**
        * Keeps the GL object the texture was made with, so EndFont can delete the texture later
        * without being passed one.
        */
       private GL10 G;
       private FloatBuffer vertexBuffer;
       private FloatBuffer textureBuffer;
   
  
      public Rect bounds;
      private int imgWidth=0;
      private int imgHeight=0;
      /**
       * Power-of-two texture size, from 2 up to at most 1024, used to turn pixel source rectangles
       * into 0..1 texture coordinates.
       */
      private int makeWidth;
      private int makeHeight;
 
      
      public void MakeTexture(GL10 gl,float size,String str)
  {
	    text = str;
	    G = gl;
	    // Deletes any texture this object made earlier, so calling MakeTexture again replaces it
	    // instead of leaving the old one allocated.
	    gl.glDeleteTextures(1,textures, 0);
        // Vertex 버퍼 할당 (float: * 4)
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(4 * 3 * 4);
        // GL reads these buffers directly, so they use the platform's byte order; they hold four
        // vertices of three floats and four texture points of two floats.
        byteBuf.order (ByteOrder.nativeOrder());
        vertexBuffer = byteBuf.asFloatBuffer();

        // Texture 버퍼 할당(float : 4* 4)
        byteBuf = ByteBuffer.allocateDirect(4 * 2 * 4);
        byteBuf.order (ByteOrder.nativeOrder());
        textureBuffer = byteBuf.asFloatBuffer();

       // Texture 생성  
        fsize=size;
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(size);
        if(font != null) mPaint.setTypeface(font);        
       
        Bitmap		mImgText = null;
       	int			nEnd     = 0;
       	float		y        = 0;
       	
       	List<String> mStrList = new ArrayList<String>(); // 각 줄을 문자열로 가지고 있음
		if(m_nWidth > 0) // 설정된 너비값이 있으면 너비에 맞게 자동개행 수행
		{
			String strText = new String(str);
			// breakText returns how many characters fit in m_nWidth pixels. Each fitting prefix
			// becomes a line and is cut off the front, and the loop ends when it returns 0, as it
			// does for the empty remainder.
			do{
				nEnd = mPaint.breakText(strText, true, m_nWidth, null);
				if(nEnd > 0)
				{
					mStrList.add(strText.substring(0, nEnd)); // 한줄 추가
					try {
						if(imgWidth < (int)(mStrList.get(mStrList.size()-1).getBytes("EUC-KR").length * size))// 가장 긴 라인 추적
							imgWidth = (int)(mStrList.get(mStrList.size()-1).getBytes("EUC-KR").length * size);
					} catch (UnsupportedEncodingException e) {}
					strText = strText.substring(nEnd);
				} 
			}while(nEnd>0);
			
			// In wrapping mode the bitmap is exactly as wide as the set area.
			imgWidth = m_nWidth;
			if(m_nHeight > 0) // 지정된 높이가 있을 경우 
			{
				imgHeight = m_nHeight;
				// Centres the block of lines vertically, each line taking size+5 pixels; for
				// m_nHeight 100, size 20 and two lines, y = (100 - 50) / 2 = 25.
				y = (m_nHeight-((size+5)*mStrList.size()))/2;
			}else{
				imgHeight = (int)(size*2) * mStrList.size(); // 한 줄에 글자크기의 2배 높이를 잡는다
			}			
			mImgText = Bitmap.createBitmap(imgWidth,imgHeight, Bitmap.Config.ARGB_4444);				
			Canvas mCanText = new Canvas(mImgText); // 각 줄의 문자열을 비트맵에 설정
			mPaint.setColor(Color.WHITE); // 백색			
			// Baselines step by size+5: with size 20 and y 25 they fall at 45 and 70.
			for(int i=0; i<mStrList.size(); i++)
				mCanText.drawText(mStrList.get(i).trim(), 0, i*(size+5)+size+y, mPaint); // i번째 열의 글자열 출력    //y축은 글자의 기준선 위치이다.
		
		}else{
			mStrList.add(str);
	       	// If EUC-KR is unavailable, the catch leaves mImgText null and both sizes 0, so a
	       	// blank 2 by 2 texture is uploaded below.
	       	try {
				// Without a set area the width is estimated as the EUC-KR byte count times the
				// size, where ASCII characters take one byte and Hangul two; "AB" at size 20 gives
				// a 40 by 40 bitmap.
				imgWidth = (int)(str.getBytes("EUC-KR").length * size);
				imgHeight = (int)(size*2); 				
				mImgText = Bitmap.createBitmap(imgWidth,imgHeight, Bitmap.Config.ARGB_4444);				
				Canvas mCanText = new Canvas(mImgText);
				mPaint.setColor(Color.WHITE); // 백색		 		     
		     	mCanText.drawText(str.trim(), 0, size, mPaint); // 글자열 출력  
			} catch (UnsupportedEncodingException e) {}
		}
     		
       	// power of two 변환 
        makeWidth = 2;
        makeHeight = 2;
        // Doubles from 2 until it reaches the bitmap size, since GL ES 1.0 textures need
        // power-of-two sides: width 300 becomes 512 and height 40 becomes 64.
        while(makeWidth < imgWidth){
            makeWidth *= 2;
        }
       	while(makeHeight < imgHeight){
               makeHeight *= 2;
           }
       	// Caps each side at 1024; a larger text bitmap is cut off at the right or bottom when
       	// copied at 0,0.
       	if(makeWidth > 1024) makeWidth=1024;
       	if(makeHeight > 1024) makeHeight=1024;  
       	Bitmap bmp2 = Bitmap.createBitmap(makeWidth, makeHeight, Bitmap.Config.ARGB_4444);
       	Canvas mCanvas = new Canvas(bmp2); // 문자열 비트맵을 텍스처용 비트맵에 복사 
        if(mImgText != null){
        	mCanvas.drawBitmap(mImgText, 0, 0, new Paint());
        	// The text bitmap is only an intermediate, and it is recycled once it has been copied
        	// into the padded one.
        	mImgText.recycle();
        }

       // Texture Width
        TextSize = 0;
        // Scans every pixel for the rightmost non-zero column; a 512 by 64 texture costs 32768
        // getPixel calls, paid each time a texture is built.
        for(int i=0;i<makeHeight;i++) {
            for(int k=0;k<makeWidth;k++){
                int pix = bmp2.getPixel(k, i);
                if(pix != 0){
                   if(k> TextSize)  TextSize = k;
                }
            }                              
        }
         
       // Texture 생성    
       gl.glGenTextures(1, textures, 0);
       gl.glBindTexture(GL10.GL_TEXTURE_2D,textures[0]);
       // Texture 설정(기초설정) - mag/min filter, wrap 방법 
       gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
       gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
       gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,GL10.GL_REPEAT);
       gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,GL10.GL_REPEAT);
       // Bitmap으로 Texture로 이미지 생성 
       GLUtils.texImage2D(GL10.GL_TEXTURE_2D,0,bmp2,0);
       bmp2.recycle();
       // load lets CheckFont find this texture, and show keeps EndFont from deleting it this
       // frame.
       load=true;
       show=true;
  }  

    /**
     * Draws the part of the texture that starts at pixel (sx, sy) and measures w by h, placing it
     * at screen position (x, y) shifted by the GameInfo shake offsets; fInfo must already be set
     * by BeginFont. Callers pass the clipped-off amount as sx and the remaining right edge as w,
     * so a positive sx moves the quad right and shrinks it by the same amount. For example, x 50,
     * sx 50 and w 350 cover 100 to 400.
     */
    public void Draw(GL10 gl,float x, float y,float sx,float sy,float w,float h) 
    {
    	 show=true;
    	 x=x+fInfo.QuakeX;
    	 y=y+fInfo.QuakeY;

    	 float reSX1 = sx;
    	 float reSY1 = sy;
    	 float reSX2 = sx+w;
    	 float reSY2 = sy+h;

    	 if(reSX1 > 0)
    	 {
    		 x=x+reSX1;
    		 w=w-reSX1;
    	 }
    	 if(reSY1 > 0)
    	 {
    		 y=y+reSY1;
    		 h=h-reSY1;
    	 }

    	 // Nothing is left to draw once clipping has used up the whole width or height.
    	 if(w<=0 || h<=0) return;

    	 reSX1 = x;
    	 reSY1 = y;
    	 reSX2 = x+w;
    	 reSY2 = y+h;



    	 // Skips quads lying wholly outside the screen given by ScreenX and ScreenY.
    	 if(reSX1 >= fInfo.ScreenX || reSY1 >=  fInfo.ScreenY) return;
    	 if(reSX2 < 0 || reSY2 < 0) return;
    	 if(reSX1 >= reSX2 || reSY1 >= reSY2) return;

       // The vertex order bottom-left, bottom-right, top-left, top-right forms the quad as a
       // two-triangle strip.
       float vertices[] = 
       {
              x,    y+h,  0.0f,
              x+w,  y+h,  0.0f,
              x,    y,    0.0f,
              x+w,  y,    0.0f
           };  
      
       // Converts the source rectangle to 0..1 texture coordinates. w and h are already shrunk
       // here, so with sx 50, w 300 and makeWidth 512, u runs from about 0.098 to 0.684.
       reSX1 = sx/makeWidth;
       reSY1 = sy/makeHeight;
       reSX2 = (sx+w)/makeWidth;
       reSY2 = (sy+h)/makeHeight;
        
       float texture[] = 
       { 
              reSX1,  reSY2,   //좌 하 
              reSX2,  reSY2,   //우 하   
              reSX1,  reSY1,   //좌 상
              reSX2,  reSY1,   //우 상
           };
       
       // 꼭지점 버퍼에 꼭지점 정보를 채웁니다.
       vertexBuffer.put(vertices);
       // put advances the buffer position, so it must be reset to 0 for GL to read from the start.
       vertexBuffer.position (0);
       textureBuffer.put (texture);
       textureBuffer.position (0);

        if( (m_nDegrees%360) != 0)    // 글자의 시작점을 중심으로 회전
     		{
     			gl.glPushMatrix();
     			
     			// Translating, rotating and translating back rotates about (x, y) instead of the
     			// origin; the push keeps the rotation from affecting later draws.
     			gl.glTranslatef(x, y, 0);
     			
     			gl.glRotatef(m_nDegrees, 0, 0, 1);
     			
     			gl.glTranslatef(-x, -y, 0);
     		
     		}
        // 소스텍스쳐를 선택합니다(Primary texture) 
       gl.glBindTexture(GL10.GL_TEXTURE_2D,textures[0]); 
       // 꼭지점 포인터와 크기, 버퍼를 지정합니다.    
       gl.glVertexPointer(3,GL10.GL_FLOAT, 0,vertexBuffer);
       gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,textureBuffer);
       gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);	
             
   
       // Pops only under the same condition as the push, which keeps the matrix stack balanced.
       if( (m_nDegrees%360) != 0)
     		{
     			gl.glPopMatrix();
     		}
    }  

   }
	/**
	 * Typeface from LoadFont; while it is null, Paint's default typeface is used.
	 */
	private Typeface font=null;

	/**
	 * GameInfo from the latest BeginFont, read by Draw for the shake offsets and the screen size.
	 */
	private GameInfo fInfo=null;
    /**
     * Texture cache shared by every draw method; entries are added on a miss and removed only by
     * EndFont.
     */
    ArrayList<FontTexture> FontArray=new ArrayList<FontTexture>();
    
    /**
     * Clip rectangle set by SetArea. It applies only when all four values are at least 0, so the
     * initial -1 means no clipping.
     */
    private  float mx1=-1,my1=-1,mx2=-1,my2=-1;
    public Font()
    {
    	FontArray.clear();
    }
    
    /**
     * Affects only textures created afterwards; cached ones keep the look they were drawn with.
     */
    public void LoadFont(Context pmContext, String pFontPath)
    {
    	font=Typeface.createFromAsset(pmContext.getAssets(), pFontPath);
    }
    
    /**
     * Wrapping width and box height for new textures, where a width of 0 disables wrapping. They
     * are read only in MakeTexture, so changing them does not alter textures already cached for
     * the same text and size.
     */
    private int m_nWidth=0,m_nHeight=0;
    public void SetFontArea(int width,int height)
    {
    	m_nWidth = width;
    	m_nHeight= height;
    }
    /**
     * Rotation in degrees applied at draw time around each string's start point; multiples of 360
     * skip the matrix work.
     */
    private float m_nDegrees = 0;
    public void setRotate(float aDegrees)
    {
    	m_nDegrees = aDegrees;
    }
    public float getRotate()
    {
    	return m_nDegrees;
    }
    
    /**
     * Must be called before a frame's draws: clearing show marks every cached texture as unused
     * until it is drawn again.
     */
    public void BeginFont(GameInfo Info)
    {
    	for(int i=0;i<FontArray.size();i++)
    	{
    		FontArray.get(i).show=false;
    	}
    	fInfo=Info;
    }
    
    /**
     * Call after the frame's draws. Removing entry i shifts the next entry into i, so i is
     * decremented to check that entry too.
     */
    public void EndFont(GameInfo Info)
    {
    	for(int i=0;i<FontArray.size();i++)
    	{
    		// 로드되지 않았거나 이번 프레임에 쓰이지 않은 텍스처는 제거
    		if(FontArray.get(i).load==false || FontArray.get(i).show==false)
    		{
    			FontArray.get(i).G.glDeleteTextures(1, FontArray.get(i).textures, 0);
    			FontArray.remove(i);
    			i--;
    		}
    	}
    }
    /**
     * The values are stored as floats; passing any negative value turns clipping off.
     */
    public void SetArea(int x1,int y1,int x2, int y2)
    {          	
        mx1=x1;   
        my1=y1;
        mx2=x2;
        my2=y2;
    }
    /**
     * Linear search for a loaded texture with equal text and exactly equal size. It returns the
     * index, or -1 if none matches, so a size differing only by float rounding counts as a new
     * texture.
     */
    private int CheckFont(float size,String str) 
    {
    	for(int i = 0; i<FontArray.size();i++) 
    	{
    		if(FontArray.get(i).load==true)
    		{
    			if(FontArray.get(i).text.equals(str) && FontArray.get(i).fsize==size) return i;
    		}
    	}
    	return -1;
    }

    /**
     * Draws str with its top-left corner at (x, y) in the current GL colour, building and caching
     * the texture first on a miss. With a clip area, reSX1 and reSY1 become the amounts cut from
     * the left and top, and reSX2 and reSY2 the texture's right and bottom edges minus the
     * overhang; Draw turns these into a smaller quad. A cached string lying wholly outside the
     * area is not drawn but is still marked shown, so EndFont keeps it.
     */
    public void DrawFont(GL10 gl, float x, float y, float size,String str) 
    {
    	
    	if(str == null || str.length() <= 0)
    	{
    		return;
    	}
    	int Texture = CheckFont(size,str);
    	if(Texture >= 0)
    	{
    		float reSX1 = 0;
    		float reSY1 = 0;
    		float reSX2 = FontArray.get(Texture).makeWidth;
    		float reSY2 = FontArray.get(Texture).makeHeight;
    		// The whole power-of-two texture is used as the bounds, not the text extent. For
    		// example, an area 100..400 with x 50 and width 512 gives reSX1 50 and reSX2 512 - 162
    		// = 350.
    		if(mx1 >= 0 && my1 >= 0 && mx2 >= 0 && my2 >= 0)
    		{
    			float floX1 = x+reSX2;
    			float floY1 = y+reSY2;

    			if(x > mx2 || floX1 < mx1 || y > my2 || floY1 < my1){
    				FontArray.get(Texture).show=true;
    				return;
    			}
    			if(x < mx1)
    			{
    				reSX1 += (mx1-x);
    			}
    			if(y < my1)
    			{
    				reSY1 += (my1-y);
    			}

    			if(floX1 > mx2)
    			{
    				reSX2 -= (floX1-mx2);
    			}
    			if(floY1 > my2)
    			{
    				reSY2 -= (floY1-my2);
    			}
    		}
    		FontArray.get(Texture).Draw(gl, x, y, reSX1, reSY1, reSX2, reSY2);
    	}
    	else
    	{
    		FontTexture pTex=new FontTexture();
    		pTex.MakeTexture(gl,size,str);			
    		
    		float reSX1 = 0;
    		float reSY1 = 0;
    		float reSX2 = pTex.makeWidth;
    		float reSY2 = pTex.makeHeight;
        
    		if(mx1 >= 0 && my1 >= 0 && mx2 >= 0 && my2 >= 0)
    		{
    			float floX1 = x+reSX2;
    			float floY1 = y+reSY2;

    			if(x > mx2 || floX1 < mx1 || y > my2 || floY1 < my1){
    				pTex.show=true;
    				return;
    			}
    			if(x < mx1)
    			{
    				reSX1 += (mx1-x);
    			}
    			if(y < my1)
    			{
    				reSY1 += (my1-y);
    			}

    			if(floX1 > mx2)
    			{
    				reSX2 -= (floX1-mx2);
    			}
    			if(floY1 > my2)
    			{
    				reSY2 -= (floY1-my2);
    			} 
    		}
    		pTex.Draw(gl, x, y, reSX1, reSY1, reSX2, reSY2);

    		FontArray.add(pTex);
    	}
    }
    /**
     * Tints the text by setting the GL colour, then restores opaque white so later drawing is not
     * tinted.
     */
    public void DrawColorFont(GL10 gl, float x, float y,float r, float g,float b, float size,String str) 
    {
    	float rgbArray[] = { r, g, b, 1 };
    	
    	gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    	DrawFont(gl, x, y, size,str);
    	rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
    	gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    }

    /**
     * Same, with each channel scaled by info.Fade; a Fade of 0.5 draws pure red as half-bright
     * red.
     */
    public void DrawColorFont(GL10 gl, GameInfo info, float x, float y,float r, float g,float b, float size,String str) 
    {
    	float rgbArray[] = { info.Fade*r, info.Fade*g, info.Fade*b,1.0f };
    	gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    	DrawFont(gl, x, y, size,str);
    	rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
    	gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    }


    /**
     * Right-aligns the text. The quad starts at x minus TextSize, so the rightmost inked column
     * lands at x. Clipping works as in DrawFont but is measured from that shifted start, and every
     * exit after the colour is set restores white.
     */
    public void DrawFontRight(GL10 gl,GameInfo info, float x, float y,float r, float g,float b, float size,String str) 
    {
      	
   	    if(str == null || str.length() <= 0)
    	{
    		return;
    	}
    	float rgbArray[] = { info.Fade*r, info.Fade*g, info.Fade*b, 1};
    	
    	gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    	int Texture = CheckFont(size,str);
    	
    	if(Texture >= 0)
    	{
    		float reSX1 = 0;
    		float reSY1 = 0;
    		float reSX2 = FontArray.get(Texture).makeWidth;
    		float reSY2 = FontArray.get(Texture).makeHeight;
    		float floX = x - FontArray.get(Texture).TextSize;
    		if(mx1 >= 0 && my1 >= 0 && mx2 >= 0 && my2 >= 0)
    		{
    			float floX1 = floX+reSX2;
    			float floY1 = y+reSY2;

    			if(floX > mx2 || floX1 < mx1 || y > my2 || floY1 < my1){
    				FontArray.get(Texture).show=true;
    				rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
    				gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    				return;
    			}
    			if(floX < mx1)
    			{
    				reSX1 += (mx1-floX);
    			}
    			if(y < my1)
    			{
    				reSY1 += (my1-y);
    			}

    			if(floX1 > mx2)
    			{
    				reSX2 -= (floX1-mx2);
    			}
    			if(floY1 > my2)
    			{
    				reSY2 -= (floY1-my2);
    			} 
    		}
    		FontArray.get(Texture).Draw(gl, floX, y, reSX1, reSY1, reSX2, reSY2);
    	}
    	else
    	{
    		FontTexture pTex=new FontTexture();
    		pTex.MakeTexture(gl,size,str);
    		
    		float reSX1 = 0;
    		float reSY1 = 0;
    		float reSX2 = pTex.makeWidth;
    		float reSY2 = pTex.makeHeight;
    		
    		float floX = x - pTex.TextSize;

    		if(mx1 >= 0 && my1 >= 0 && mx2 >= 0 && my2 >= 0)
    		{
    			float floX1 = floX+reSX2;
    			float floY1 = y+reSY2;

    			if(floX > mx2 || floX1 < mx1 || y > my2 || floY1 < my1){
    				pTex.show=true;
    				rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
    				gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    				return;
    			}
    			if(floX < mx1)
    			{
    				reSX1 += (mx1-floX);
    			}
    			if(y < my1)
    			{
    				reSY1 += (my1-y);
    			}

    			if(floX1 > mx2)
    			{
    				reSX2 -= (floX1-mx2);
    			}
    			if(floY1 > my2)
    			{
    				reSY2 -= (floY1-my2);
    			} 
    		}
    		pTex.Draw(gl, floX, y, reSX1, reSY1, reSX2, reSY2);

    		FontArray.add(pTex);
    	}	
    	rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
		gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    } 
    /**
     * Centres on x by starting half of TextSize to the left; with TextSize 120 and x 200, the quad
     * starts at 140.
     */
    public void DrawFontCenter(GL10 gl,GameInfo info, float x, float y,float r, float g,float b, float size,String str) 
    {
       	if(str == null || str.length() <= 0)
    	{
    		return;
    	}    
    	
    	float rgbArray[] = { info.Fade*r, info.Fade*g, info.Fade*b,1.0f };
    	gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    	int Texture = CheckFont(size,str);
    	
    	if(Texture >= 0)
    	{
    		float reSX1 = 0;
    		float reSY1 = 0;
    		float reSX2 = FontArray.get(Texture).makeWidth;
    		float reSY2 = FontArray.get(Texture).makeHeight;
    		float floX = x - (FontArray.get(Texture).TextSize*0.5f);
    		if(mx1 >= 0 && my1 >= 0 && mx2 >= 0 && my2 >= 0)
    		{
    			float floX1 = floX+reSX2;
    			float floY1 = y+reSY2;

    			if(floX > mx2 || floX1 < mx1 || y > my2 || floY1 < my1){
    				FontArray.get(Texture).show=true;
    				rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
    				gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    				return;
    			}
    			if(floX < mx1)
    			{
    				reSX1 += (mx1-floX);
    			}
    			if(y < my1)
    			{
    				reSY1 += (my1-y);
    			}

    			if(floX1 > mx2)
    			{
    				reSX2 -= (floX1-mx2);
    			}
    			if(floY1 > my2)
    			{
    				reSY2 -= (floY1-my2);
    			} 
    		}
    		FontArray.get(Texture).Draw(gl, floX, y, reSX1, reSY1, reSX2, reSY2);
    	}
    	else
    	{
    		FontTexture pTex=new FontTexture();
    		pTex.MakeTexture(gl,size,str);
    		
    		float reSX1 = 0;
    		float reSY1 = 0;
    		float reSX2 = pTex.makeWidth;
    		float reSY2 = pTex.makeHeight;
        
    		float floX = x - (pTex.TextSize*0.5f);

    		if(mx1 >= 0 && my1 >= 0 && mx2 >= 0 && my2 >= 0)
    		{
    			float floX1 = floX+reSX2;
    			float floY1 = y+reSY2;

    			if(floX > mx2 || floX1 < mx1 || y > my2 || floY1 < my1){
    				pTex.show=true;
    				rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
    				gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    				return;
    			}
    			if(floX < mx1)
    			{
    				reSX1 += (mx1-floX);
    			}
    			if(y < my1)
    			{
    				reSY1 += (my1-y);
    			}

    			if(floX1 > mx2)
    			{
    				reSX2 -= (floX1-mx2);
    			}
    			if(floY1 > my2)
    			{
    				reSY2 -= (floY1-my2);
    			} 
    		}
    		pTex.Draw(gl, floX, y, reSX1, reSY1, reSX2, reSY2);

    		FontArray.add(pTex);
    	}
    	rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
		gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    }     

    /**
     * Centred draw clipped to the rectangle cx1, cy1, cx2, cy2 given for this call; it neither
     * reads nor changes the SetArea rectangle. Clipping applies only when all four values are at
     * least 0.
     */
    public void DrawFontCenter(GL10 gl,GameInfo info, float x, float y,float r, float g,float b, float size,float cx1, float cy1, float cx2, float cy2, String str) 
    {
       	if(str == null || str.length() <= 0)
    	{
    		return;
    	}    
    	
    	float rgbArray[] = { info.Fade*r, info.Fade*g, info.Fade*b,1.0f };
    	gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    	int Texture = CheckFont(size,str);
    	if(Texture >= 0)
    	{
    		float reSX1 = 0;
    		float reSY1 = 0;
    		float reSX2 = FontArray.get(Texture).makeWidth;
    		float reSY2 = FontArray.get(Texture).makeHeight;
    		float floX;
    		if(x >= 0)
    			floX = x - (FontArray.get(Texture).TextSize*0.5f);
    		else
    			floX = x + (-(FontArray.get(Texture).TextSize*0.5f));
    		if(cx1 >= 0 && cy1 >= 0 && cx2 >= 0 && cy2 >= 0)
    		{
    			float floX1 = floX+reSX2;
    			float floY1 = y+reSY2;

    			if(floX > cx2 || floX1 < cx1 || y > cy2 || floY1 < cy1){
    				FontArray.get(Texture).show=true;
    				rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
    				gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    				return;
    			}
    			if(floX < cx1)
    			{
    				reSX1 += (cx1-floX);
    			}
    			if(y < cy1)
    			{
    				reSY1 += (cy1-y);
    			}

    			if(floX1 > cx2)
    			{
    				reSX2 -= (floX1-cx2);
    			}
    			if(floY1 > cy2)
    			{
    				reSY2 -= (floY1-cy2);
    			} 
    		}
    		FontArray.get(Texture).Draw(gl, floX, y, reSX1, reSY1, reSX2, reSY2);
    	}
    	else
    	{
    		FontTexture pTex=new FontTexture();
    		pTex.MakeTexture(gl,size,str);

    		float reSX1 = 0;
    		float reSY1 = 0;
    		float reSX2 = pTex.makeWidth;
    		float reSY2 = pTex.makeHeight;
        
    		float floX;
    		if(x >= 0)
    			floX = x - (pTex.TextSize*0.5f);
    		else
    			floX = x + (-(pTex.TextSize*0.5f));

    		if(cx1 >= 0 && cy1 >= 0 && cx2 >= 0 && cy2 >= 0)
    		{
    			float floX1 = floX+reSX2;
    			float floY1 = y+reSY2;

    			if(floX > cx2 || floX1 < cx1 || y > cy2 || floY1 < cy1){
    				pTex.show=true;
    				rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
    				gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    				return;
    			}
    			if(floX < cx1)
    			{
    				reSX1 += (cx1-floX);
    			}
    			if(y < cy1)
    			{
    				reSY1 += (cy1-y);
    			}

    			if(floX1 > cx2)
    			{
    				reSX2 -= (floX1-cx2);
    			}
    			if(floY1 > cy2)
    			{
    				reSY2 -= (floY1-cy2);
    			} 
    		}
    		pTex.Draw(gl, floX, y, reSX1, reSY1, reSX2, reSY2);

    		FontArray.add(pTex);
    	}
    	rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
		gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    }     
    
    /**
     * Draws str offset by (x, y) from the button's x1, y1. The clip box comes from the button's
     * target if it has one, otherwise from the button itself. If that box's four values do not sum
     * to 0, it replaces the SetArea rectangle for this call, and the previous rectangle is
     * restored afterwards as int values. align 0, 1 and 2 mean left, centre and right; other
     * values draw nothing.
     */
    public void DrawFontOnButton(GL10 gl,GameInfo info,ButtonObject button, float x, float y,float r, float g,float b, float size, String str, int align) 
    {
    	ButtonObject target=null;
    	float tx1=mx1,ty1=my1,tx2=mx2,ty2=my2;
    	boolean action=false;
    	
    	if(button.target != null)
    		target=button.target;
    	else
    		target=button;

    	// The screen test uses the offsets x and y, not the button-relative position.
    	if(x >= info.ScreenX || y >= info.ScreenY) return;
		if(target.mx1+target.my1+target.mx2+target.my2!=0) action=true; 
	
		float rgbArray[] = { info.Fade*r, info.Fade*g, info.Fade*b, 1.0f };
    	gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);


		if(action==true)
			SetArea(target.mx1, target.my1, target.mx2, target.my2);
		   	

		float px,py;
		if(align == 0) // 기본
		{
			px=button.x1+x;
			py=button.y1+y;
			
			// The left case draws in the Fade-scaled colour set above; the centre and right
			// methods set that same colour again themselves.
			DrawFont(gl, px, py, size,str);
		}else if(align == 1) //중앙
		{
			px=button.x1+x;
			py=button.y1+y;
			
			DrawFontCenter(gl, info, px, py,r,g,b, size,str);
		}else if(align == 2) // 오른쪽
		{
			px=button.x1+x;
			py=button.y1+y;
			
			DrawFontRight(gl, info, px, py,r,g,b, size,str);
		}
		if(action==true)
			SetArea((int)tx1, (int)ty1, (int)tx2, (int)ty2);

		rgbArray[0] = 1;rgbArray[1] = 1;rgbArray[2] = 1;rgbArray[3] = 1;
		gl.glColor4f(rgbArray[0],rgbArray[1],rgbArray[2],rgbArray[3]);
    }  
   
    
	/**
	 * Draws each part of str separated by the two characters "/n" on its own line, size pixels
	 * apart; "A/nB" at y 10 with size 20 draws A at 10 and B at 30. str must not be null here;
	 * empty parts are skipped by the methods called, and align picks the same three alignments.
	 */
	public void DrawFontLF(GL10 gl,GameInfo info, float x, float y,float r, float g,float b, float size,String str, int align)
	{
		float px,py;

		// LineFeed처리를 위한 문자열 저장 변수
		String[]	strArray;
		
		strArray = (str.split("/n"));
		for(int i=0;i<strArray.length;i++)
		{
			px=x;
			py=y + ( i * size );
			if(align == 0) // 기본
			{
				DrawColorFont(gl, px, py, info.Fade*r,info.Fade*g,info.Fade*b, size,strArray[i]);
			}else if(align == 1) //중앙
			{
				DrawFontCenter(gl, info, px, py,r,g,b, size,strArray[i]);
			}else if(align == 2) // 오른쪽
			{
				DrawFontRight(gl, info, px, py,r,g,b, size,strArray[i]);
			}
		}
	}
}
