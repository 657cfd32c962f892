/*
 * Reveals a string one character at a time. Each DrawFont call draws the first index characters of
 * text. Once _delay milliseconds have passed since the last step, index grows by one, so the next
 * call shows one more character.
 */
package bradeto.engine.lib;

import javax.microedition.khronos.opengles.GL10;

public class FontWord {
	public int index=0;
	long _timer;
	long _delay;
	public String text;
	public FontWord(String Text,long delay) {
		_delay=delay;
		_timer=System.currentTimeMillis()+_delay;
		text=Text;
	}
	public void SetText(String Text){
		_timer=System.currentTimeMillis()+_delay;
		text=Text;
	}
	
	/**
	 * Align 0 draws left-aligned, 1 centered and 2 right-aligned, all through the shared
	 * GameInfo.font. Any other value draws nothing but still advances the reveal. Each colour
	 * channel is scaled by info.Fade.
	 */
	public void DrawFont(GL10 gl,GameInfo info,float x,float y,float R,float G,float B,float Scale,int Align){
		String shown="";
		shown=text.substring(0, Math.min(index,text.length()));
		
		switch(Align){
		case 0:
			GameInfo.font.DrawColorFont(gl, x, y, info.Fade*R,info.Fade*G,info.Fade*B, Scale, shown);
			break;
		case 1:
			GameInfo.font.DrawFontCenter(gl, info, x, y, info.Fade*R,info.Fade*G,info.Fade*B, Scale,  shown);
			break;
		case 2:
			GameInfo.font.DrawFontRight(gl, info, x, y, info.Fade*R,info.Fade*G,info.Fade*B, Scale,  shown);
			break;
		}
		if(index<text.length()){
			if(System.currentTimeMillis()>=_timer){
				_timer=System.currentTimeMillis()+_delay;
				index++;
			}
		}
		
	}

   
}
