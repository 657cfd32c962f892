package bradeto.engine.lib;

/**
 * TYPE_ values run 0 to 11 and STATE_ values start at 100, so a button kind and a button state
 * never share a number.
 */
final public class  ButtonType {
	/**
	 * Kinds are compared as plain ints, so each one must keep a distinct value.
	 */
	public static final int TYPE_POPUP    = 0;   																		   //팝업
	public static final int TYPE_CHECKBOX = 1;   //체크박스
	public static final int TYPE_ONE_CLICK = 2;   //한번눌렀다 뗐다.
	public static final int TYPE_KEEP_CLICK = 3;   //계속눌러져 있음.
	public static final int TYPE_RADIO = 4;  	//라디오 버튼
	public static final int TYPE_PROGRESS  = 5;   																			 //프로그레스
	public static final int TYPE_PROGRESS_LEFT  = 6;  																         //프로그레스 (좌)
	public static final int TYPE_PROGRESS_RIGHT  = 7; 																         //프로그레스 (우)
	public static final int TYPE_PROGRESS_UP  = 8;   																		 //프로그레스 (상)
	public static final int TYPE_PROGRESS_DOWN = 9;   																		 //프로그레스 (하)
	
	public static final int TYPE_UPDOWN_LIST  = 10;   																		 //세로 리스트
	public static final int TYPE_LEFTRIGHT_LIST  = 11;   																	 //가로 리스트
	
	public static final int STATE_NON_BUTTON = 100;   																   	 //버튼아님.
	public static final int STATE_CLK_BUTTON = 101;   																		 //버튼 클릭 상태.

	public static final int STATE_DOWN_BUTTON = 102;  //down인 상태.
	public static final int STATE_CHECKED     = 103;  // 0 -> 1    1 -> 0
}
