/*
 * Hosts the game's OpenGL view and runs the requests the game makes of the Android UI. onCreate
 * builds the view, either alone or inside a FrameLayout with a banner ad, and preloads a
 * full-screen ad. It then creates the static MainHandler, which other code posts message codes to:
 * these move or hide the banner, open dialogs or web and store pages, show toasts, show ads and
 * use the Play Games leaderboard. The static ad views, layout params and handler exist only after
 * onCreate, and onDestroy sets MainHandler back to null. Lifecycle callbacks stop and restart
 * music through gMain.effectMgr, and the sign-in callbacks set gMain.LoggedIn, which gates the
 * leaderboard cases.
 */
package com.zaldenia.rsf;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import bradeto.engine.lib.GameInfo;

import com.zaldenia.rsf.constdata.ConstMsg;
import com.zaldenia.rsf.constdata.ConstValue;
import com.zaldenia.rsf.network.UpgradeMgr;
import com.zaldenia.rsf.util.DM;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * BaseGameActivity provides getApiClient() and signOut(), and calls back onSignInFailed and
 * onSignInSucceeded at the bottom of this class.
 */
public class Rsf extends BaseGameActivity {
	private GameMain gMain;
	private GLView play;
	private Context context;
	/**
	 * These static fields are shared with other code; adRequest is built once and reused to load
	 * both the banner and every interstitial reload.
	 */
	public static AdView adView; // ADBannerView
	public static InterstitialAd interstitial; // 전면 광고.
	public static FrameLayout frameLayout; // FrameLayout
	public static Handler MainHandler = null; // 핸들러
    public static AdRequest adRequest;

	/* 다이얼로그 */
	private AlertDialog ExitDialog;
	private AlertDialog.Builder ExitDialogBuilder;

	private AlertDialog UpgradeDialog;
	private AlertDialog.Builder UpgradeDialogBuilder;

	private DialogInterface.OnClickListener OCL;
	private DialogInterface.OnClickListener OCL2;
	private DialogInterface.OnClickListener OCL3;
	/* 다이얼로그 끝. */
	public UpgradeMgr upgradeMgr;
	/**
	 * Cleared the first time a banner finishes loading, so the first-load removal in onAdLoaded
	 * happens only once per process.
	 */
	public static boolean firstAd = true;

	/**
	 * When false, frameLayout, adView and interstitial are never created, which is why each banner
	 * case in the handler checks this flag first.
	 */
	public static boolean bUseAd = true;

	/**
	 * Stays -1 until onCreate stores the masked screen-size class here.
	 */
	public static int screen_type = -1;
	public GameInfo gInfo;
	/**
	 * Logged before and after checkVersionUpgrade so any change it makes shows in the log; the
	 * upgrade dialog's NO button sets it back to false.
	 */
	public static boolean bUpgradeApplication = false;

	/**
	 * Zero means no track, and onResume only restarts music for a nonzero id.
	 */
	public static int MUSIC_ID = 0;
	/**
	 * Six placements built once in onCreate when ads are on; the ADD_* handler cases move the one
	 * adView between them.
	 */
	public static FrameLayout.LayoutParams param_top;
	public static FrameLayout.LayoutParams param_top_left;
	public static FrameLayout.LayoutParams param_top_right;
	public static FrameLayout.LayoutParams param_bottom;
	public static FrameLayout.LayoutParams param_bottom_left;
	public static FrameLayout.LayoutParams param_bottom_right;


	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DM.ex(this, "onCreate()");
		super.onCreate(savedInstanceState);

		// Keeps the display from dimming while the game runs without touch input.
		this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);


		// Lets the volume keys control music volume even when no sound is playing.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);


		// 디스플레이 해상도 설정.
		gInfo = new GameInfo(ConstValue.SCREEN_W, ConstValue.SCREEN_H);

		// GameInfo is created with the design size, then given the real pixel size; SetScale must
		// run after both are set.
		gInfo.ScreenXsize = getResources().getDisplayMetrics().widthPixels;
		gInfo.ScreenYsize = getResources().getDisplayMetrics().heightPixels;
		gInfo.SetScale();


        // The GLView and its renderer share this one GameMain, so game state and drawing use the
        // same object.
        gMain = new GameMain(this, gInfo);

		play = new GLView(this, gMain);
		play.setRenderer(new SurfaceClass(gMain));


        context = this;

        // 광고 크기 설정을 위한 스크린 사이즈 체크.
		screen_type = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK; // 스크린레이어웃사이즈마스크
		DM.e("screen_type:" + screen_type);


		DM.i("1. bUpgradeApplication:" + bUpgradeApplication);
		// 업그레이드 버전 확인.
		upgradeMgr = new UpgradeMgr(context);
		upgradeMgr.checkVersionUpgrade();
		DM.i("2. bUpgradeApplication:" + bUpgradeApplication);



		// Without ads the GL view is the whole content; otherwise it goes into a FrameLayout so a
		// banner can be laid over it.
		if (!bUseAd) {
			setContentView(play); // Set View to SurfaceView
		} else {
			frameLayout = new FrameLayout(this); // 프레임레이아웃
			setContentView(frameLayout);

			// The game view is added first, so any banner added later draws above it.
			frameLayout.addView(play); // add SurfaceView



			// 이하 광고관련.
			// 상하단 광고 배치
			param_bottom = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// Each placement wraps the banner's own size and pins it by gravity; this one is
			// bottom-center.
			param_bottom.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			param_bottom_left = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			param_bottom_left.gravity = Gravity.BOTTOM | Gravity.LEFT;
			param_bottom_right = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			param_bottom_right.gravity = Gravity.BOTTOM | Gravity.RIGHT;

			param_top = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			param_top.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			param_top_left = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			param_top_left.gravity = Gravity.TOP | Gravity.LEFT;
			param_top_right = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			param_top_right.gravity = Gravity.TOP | Gravity.RIGHT;



	        adView = new AdView(this); // 광고 바 초기화
			DM.e("*****     ScreenXsize:" + gInfo.ScreenXsize + " / ScreenYsize:" + gInfo.ScreenYsize + "     *****");


			// XLARGE screens get FULL_BANNER (468x60 dp) and all others get BANNER (320x50 dp).
			if (screen_type == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				// 태블릿 대응.
				adView.setAdSize(AdSize.FULL_BANNER);
			} else {
				adView.setAdSize(AdSize.BANNER);
			}


	        // 배너 광고 단위 ID
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");



			// 기본 위치는 하단.
			adView.setLayoutParams(param_bottom);


	        adRequest = new AdRequest.Builder().build();

	        // Start loading the ad in the background.
			adView.loadAd(adRequest);
			// Runs on the main thread. On the first load the banner is taken out of the frame, in
			// case a placement message has already added it, so only a later placement message
			// shows it. Later loads leave it where it is.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// 첫 로드 때는 배너를 화면에서 뺀다.
					DM.e("+++++++++++===   in AdListener() / onAdLoaded() / firstAd:" + firstAd);
					if (firstAd) {
						DM.e("addView( adView )");

						firstAd = false;
						frameLayout.removeView(adView);
					}
				}
			});


			// The interstitial is preloaded now, so a later SHOW_FULL_AD can display it at once.
			DM.e("++++++++++++++=  전면광고 준비.");
			// 전면광고 세팅.
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			// 전면광고 로드.
			interstitial.loadAd(adRequest);
		}


		// 외부 인터페이스 클래스로부터 메시지를 받음.
		MainHandler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				DM.e("========== handleMessge() / what:" + msg.what);
				switch (msg.what) {
				// Sprites are released before signing out and finishing, while gMain's managers
				// are still in use.
				case ConstMsg.MH_MSG_FINISH:
					// 강제 종료.
					DM.i("MH_MSG_FINISH:");
					gMain.spriteMgr.releaseSpriteAll();
					gMain.monsterClassObj.releaseMonsterSprite();
					gMain.itemObj.releaseGameItemSprite();


					signOut();

					finish();

					break;


				case ConstMsg.MH_MSG_EXIT:
					// 종료 팝업 다이얼로그.
					DM.i("MH_MSG_EXIT:");
					MakeExitDailog();
					break;

				// These cases must equal the values the game side sends through MainHandler;
				// changing a value here without changing the sender silently drops that request,
				// since unmatched codes fall through the switch and do nothing.
				case ConstMsg.MH_MSG_UPGRADE_POPUP:
					// 업그레이드(설치 유도) 팝업 다이얼로그.
					MakeUpgradeDialog();
					break;

				case ConstMsg.MH_MSG_STARRATE_POPUP:
					// 별점주기 팝업 다이얼로그.
					MakeStarRateDialog();
					break;

				// A view can have only one parent, so each placement case removes the banner
				// before re-adding it with new params; adding a view that is still attached would
				// throw IllegalStateException.
				case ConstMsg.MH_MSG_ADD_BOTTOM:
					// 하단 광고.
					if (bUseAd) {
						frameLayout.removeView(adView);
						adView.setLayoutParams(param_bottom);


						frameLayout.addView(adView);
					}


					break;


				case ConstMsg.MH_MSG_ADD_TOP:
					// 상단 광고.
					if (bUseAd) {
						frameLayout.removeView(adView);
						adView.setLayoutParams(param_top);

						frameLayout.addView(adView);
					}

					break;


				case ConstMsg.MH_MSG_ADD_TOP_LEFT:
					// 상단 왼쪽 광고.
					if (bUseAd) {
						frameLayout.removeView(adView);
						adView.setLayoutParams(param_top_left);

						frameLayout.addView(adView);
					}

					break;


				case ConstMsg.MH_MSG_ADD_TOP_RIGHT:
					// 상단 오른쪽 광고.
					if (bUseAd) {
						frameLayout.removeView(adView);
						adView.setLayoutParams(param_top_right);

						frameLayout.addView(adView);
					}

					break;


				case ConstMsg.MH_MSG_ADD_BOTTOM_LEFT:
					// 하단 왼쪽 광고.
					if (bUseAd) {
						frameLayout.removeView(adView);
						adView.setLayoutParams(param_bottom_left);

						frameLayout.addView(adView);
					}

					break;

				case ConstMsg.MH_MSG_ADD_BOTTOM_RIGHT:
					// 하단 오른쪽 광고.
					if (bUseAd) {
						frameLayout.removeView(adView);
						adView.setLayoutParams(param_bottom_right);

						frameLayout.addView(adView);
					}

					break;

				// Hides the banner; the next ADD_* message shows it again.
				case ConstMsg.MH_MSG_ADD_REMOVE:
					// 광고바 제거.
					if (bUseAd) {
						frameLayout.removeView(adView);
					}
					break;


				// Opens the privacy page in whatever app handles ACTION_VIEW for that address.
				case ConstMsg.MH_MSG_PRIVACY_POLICY:
					// 개인정보 처리방침 페이지.
					Uri uri;
					Intent intent;

					uri = Uri.parse("http://appmaker.example/Privacy-Policy/");


					intent = new Intent(Intent.ACTION_VIEW, uri);

					startActivity(intent);

					break;


				// Used both by the upgrade dialog's YES and by the rating dialog's YES, which send
				// the same code.
				case ConstMsg.MH_MSG_UPGRADE_PAGE:
					// 마켓의 앱 페이지.
					uri = Uri.parse(ConstValue.UPGRADE_PAGE_URL);


					intent = new Intent(Intent.ACTION_VIEW, uri);

					startActivity(intent);

					break;

				case ConstMsg.MH_MSG_TOAST:
					DM.i("MH_MSG_TOAST: / " + msg.obj);
					// msg.obj must be a CharSequence or the cast throws ClassCastException.
					Toast.makeText(context, (CharSequence) msg.obj, Toast.LENGTH_SHORT).show();
					break;

				// An interstitial shows once per load, so the game asks for a fresh load after
				// each display.
				case ConstMsg.MH_MSG_LOAD_FULL_AD:
					// 전면광고 로드
					DM.i("case ConstMsg.MH_MSG_LOAD_FULL_AD:");
					interstitial.loadAd(adRequest);
					break;

				case ConstMsg.MH_MSG_SHOW_FULL_AD:
					// 전면광고 표시
					DM.i("case case ConstMsg.MH_MSG_SHOW_FULL_AD::");

					// If the ad has not finished loading, nothing is shown and nothing is queued;
					// the request is simply dropped.
					if (interstitial.isLoaded()) {
						DM.e("+++++++++++++++  전면광고 로드 됨 - show()");
						interstitial.show();
					} else {
						DM.e("전면광고 로드 되지 않음");
					}
					break;

				case ConstMsg.MH_MSG_SHOW_LEADERBOARD:
					// LoggedIn is set only by the sign-in callbacks below; the result comes back
					// with request code 1.
					if (gMain.LoggedIn) {
						DM.dx("<RSF> / ConstMsg.MH_MSG_SHOW_LEADERBOARD:");
						startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), getResources().getString(R.string.leaderboard_total_score)), 1);
					} else {
						DM.dx("<RSF> / Const.MH_MSG_SHOW_LEADERBOARD: / need to login. ");
					}
					break;

				case ConstMsg.MH_MSG_SAVE_TOTAL_SCORE:
					// Submits gsMgr's current score to the same leaderboard id the SHOW case
					// opens.
					if (gMain.LoggedIn) {
						DM.dx("<RSF> / ConstMsg.MH_MSG_SAVE_TOTAL_SCORE: / total score:" + gMain.gsMgr.getScore());

						Games.Leaderboards.submitScore(getApiClient(), getResources().getString(R.string.leaderboard_total_score), gMain.gsMgr.getScore());
					} else {
						DM.dx("<RSF> / Const.MH_MSG_SAVE_TOTAL_SCORE: / need to log in. ");
					}
					break;

				}
			}
		};


		// 종료 다이얼로그 핸들러.
		OCL = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					DM.i("MH_MSG_FINISH !");

					MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_FINISH);
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					dialog.cancel();
					break;
				}
			}
		};

		// 업그레이드 다이얼로그 핸들러.
		OCL2 = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					DM.i("MH_MSG_UPGRADE_PAGE ! - 업그레이드 하러 가고.");
					MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_UPGRADE_PAGE);
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					bUpgradeApplication = false;
					dialog.cancel();
					break;
				}
			}
		};

		// 별점주기 (star rate) 다이얼로그 핸들러.
		OCL3 = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						DM.i("MH_MSG_UPGRADE_PAGE ! - 별점주러 가기.");
						MainHandler.sendEmptyMessage(ConstMsg.MH_MSG_UPGRADE_PAGE);

						// 별점주기 상태 저장.
						gMain.gdMgr.setPlayerSetDataIndexValue(19, (byte) 1);
						gMain.gdMgr.savePlayerSetData();
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						dialog.cancel();
						break;
				}
			}
		};

	}

	@Override
	public void onBackPressed() {
		DM.ex(this, "onBackPressed()");

		// 뒤로가기 키는 게임 루프에서 현재 상태 기준으로 처리.
		if (gMain.DoState > 0 && gMain.g_nBackKey == 0)
			gMain.g_nBackKey = gMain.DoState;
	}

	@Override
	protected void onPause() {
		if (gMain.effectMgr != null)
			gMain.effectMgr.stopBgm();


		super.onPause();
	}

	@Override
	protected void onResume() {
		if (MUSIC_ID != 0 && gMain.effectMgr != null)
			gMain.effectMgr.playBgm(MUSIC_ID);


		super.onResume();
	}

	@Override
	protected void onStop() {
		DM.ex("onStop()");

		if (gMain != null) {
			gMain.bTouchBlock = false;
		}


		if (gMain.effectMgr != null)
			gMain.effectMgr.stopBgm();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		DM.ex("onDeatroy()");
		if (gMain.effectMgr != null) gMain.effectMgr.stopBgm();
		if (gMain.spriteMgr != null) gMain.spriteMgr.releaseSpriteAll();
		if (gMain.groundClassObj != null) gMain.groundClassObj.releaseGroundSprite();
		if (gMain != null) gMain.bTouchBlock = false;


		MainHandler = null;


		super.onDestroy();
	}


	/**
	 * 종료 다이얼로그
	 */
	private void MakeExitDailog() {
		DM.v("MakeExitDailog()");

		ExitDialogBuilder = new AlertDialog.Builder(this); // AlertDialog.Builder
		ExitDialog = ExitDialogBuilder.create();
		ExitDialog.setTitle(getString(R.string.exit_title));
		ExitDialog.setIcon(R.drawable.icon);
		ExitDialog.setMessage(getString(R.string.exit_question));
		ExitDialog.setCancelable(false);
		ExitDialog.setCanceledOnTouchOutside(true);

		ExitDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", OCL);
		ExitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", OCL);

		ExitDialog.show();
	}

	/**
	 * 업그레이드 다이얼로그
	 */
	private void MakeUpgradeDialog() {
		DM.v("MakeUpgradeDialog()");

		UpgradeDialogBuilder = new AlertDialog.Builder(this); // AlertDialog.Builder
		UpgradeDialog = UpgradeDialogBuilder.create();
		UpgradeDialog.setTitle(getString(R.string.app_full_name));
		UpgradeDialog.setIcon(R.drawable.icon);
		UpgradeDialog.setMessage(getString(R.string.upgrade_question));
		UpgradeDialog.setCancelable(false);
		UpgradeDialog.setCanceledOnTouchOutside(true);

		UpgradeDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", OCL2);
		UpgradeDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", OCL2);

		UpgradeDialog.show();
	}



	/**
	 * 별점주기 (star rating, star rate) 다이얼로그
	 */
	private void MakeStarRateDialog() {
		DM.v("MakeStarRateDialog()");

		UpgradeDialogBuilder = new AlertDialog.Builder(this); // AlertDialog.Builder
		UpgradeDialog = UpgradeDialogBuilder.create();
		UpgradeDialog.setTitle(getString(R.string.rate_app_title));
		UpgradeDialog.setIcon(R.drawable.icon);
		UpgradeDialog.setMessage(getString(R.string.rate_app_cont));
		UpgradeDialog.setCancelable(false);
		UpgradeDialog.setCanceledOnTouchOutside(true);

		UpgradeDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", OCL3);
		UpgradeDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", OCL3);

		UpgradeDialog.show();
	}

	@Override
	public void onSignInFailed() {

		gMain.LoggedIn = false;
		DM.e("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		DM.e("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		DM.e("");
		DM.e("onSignInFailed() - 구글 플레이 서비스 로그인 실패 !!!!!!!!!");
		DM.e("");
		DM.e("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		DM.e("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
	}

	@Override
	public void onSignInSucceeded() {

		gMain.LoggedIn = true;
		DM.e("---------------------------------------------------------------");
		DM.e("---------------------------------------------------------------");
		DM.e("");
		DM.e("onSignInSucceeded() - 구글 플레이 서비스 로그인 성공 !!!!!!!!!");
		DM.e("");
		DM.e("---------------------------------------------------------------");
		DM.e("---------------------------------------------------------------");
	}


}
