/*
 * Holds three fixed-size byte tables in memory: stat slots, character on/off slots and per-stage
 * clear values. Each table is saved to its own file byte for byte. Running totals for gold,
 * distance, monster kills, items and score are stored as decimal text in app-private files.
 * Callers load a table first (a missing file falls back to the matching init method), read and
 * change slots by index, then save the whole table. Total saves take their value from the caller,
 * while total loads parse the file and push the number into gMain.gsMgr rather than into a field
 * here.
 */
package com.zaldenia.rsf.mgr;

import android.content.Context;

import bradeto.engine.lib.GameInfo;

import com.zaldenia.rsf.GameMain;
import com.zaldenia.rsf.constdata.ConstFile;
import com.zaldenia.rsf.util.DM;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * 능력치, 케릭터 셋팅, 스테이지 클리어 데이터 관리
 */
public class GameDataMgr {
	private GameMain gMain;
	private Context MainContext;
	private GameInfo gInfo;
	private GL10 mGL;

	/**
	 * Twenty signed slots, written and read whole, so a saved stat file is exactly 20 bytes long;
	 * a slot counts as active only when it is above zero.
	 */
	private byte[] g_nStat = new byte[20];
	private byte[] g_nPlayerSet = new byte[20];
	/**
	 * 101 slots, so stage_num 0 through 100 are valid indexes and anything else throws
	 * ArrayIndexOutOfBoundsException in the getter and setter.
	 */
	private byte[] g_nStageInfo = new byte[101];

	public GameDataMgr(GameMain game_main, Context context, GameInfo game_info){
		gMain = game_main;
		MainContext = context;
		gInfo = game_info;
		mGL = gMain.mGL;
	}

	// 스와이프 공격 사용 가능 여부 (5, 6, 7, 8, 9 번 데이터 중 하나라도 활성일 경우 사용가능)
	public boolean availableSwipeAttack(){
		boolean ret = false;

		// Short-circuits on the first positive slot. For example, slot 7 = 1 with the others 0
		// gives true, while a negative byte such as -1 counts as inactive.
		if(getStatDataIndexValue(5) > 0 
				|| getStatDataIndexValue(6) > 0
				|| getStatDataIndexValue(7) > 0
				|| getStatDataIndexValue(8) > 0
				|| getStatDataIndexValue(9) > 0){
			ret = true;
		}

		return ret;
	}

	// 능력치 관련 (0 ~ 4 번과 18 번은 기본 활성)
	public void initStatData(){
		DM.i("GameDataMgr class. / initStatData()");

		// After this loop calcStatTotal returns 6, one each from slots 0 to 4 and slot 18.
		for(int i=0; i<g_nStat.length; i++){
			if((i >= 0 && i <= 4) || i == 18){
				g_nStat[i] = 1;
			}else{
				g_nStat[i] = 0;
			}
		}
	}

	public int getStatInfoDataSize(){
		return g_nStat.length;
	}

	public byte getStatDataIndexValue(int i){
		return g_nStat[i];
	}

	public void setStatDataIndexValue(int id, byte value){
		// There is no range check, so id must be 0 to 19.
		g_nStat[id] = value;
	}

	// 능력치 정보 저장
	public boolean saveStatData(){
		DM.i("GameDataMgr class. / saveStatData()");
		boolean ret = false;

		// Takes a java.io.File path straight from ConstFile, unlike the totals, which go through
		// Context.openFileOutput. Opening the stream truncates the file before the 20 bytes are
		// written.
		File file = new File(ConstFile.GAME_STAT_FILE);
		try(FileOutputStream fos = new FileOutputStream(file)){
			fos.write(g_nStat);

			ret = true;
		} catch(Exception e){
			e.printStackTrace();
			ret = false;
		}

		return ret;
	}

	// 능력치 정보 불러오기
	public boolean loadStatData(){
		DM.i("GameDataMgr class. / loadStatData()");
		// Starts true, so a missing file counts as success after the reset; only an exception
		// returns false.
		boolean ret = true;

		File file = new File(ConstFile.GAME_STAT_FILE);
		try{
			if(file.exists()){        
				FileInputStream fis = new FileInputStream(file);
				// An empty file skips the read and leaves the table holding whatever it held
				// before, with no reset.
				if( fis.available() > 0 ){
					fis.read(g_nStat);
				}
				fis.close();
			}else{
				DM.e("loadStatData() / file does not exist - just init.");
				// The table is reset to defaults only when the file does not exist.
				initStatData();
			}
		} catch(Exception e){
			e.printStackTrace();
			ret = false;
		}

		return ret;
	}

	// 능력치 값을 모두 합산해서 리턴한다.
	public int calcStatTotal(){
		int TotalStat = 0;

		for(int i=0; i<g_nStat.length; i++){
			// Bytes are signed, so each slot adds -128 to 127, and twenty of them always fit in an
			// int.
			TotalStat += g_nStat[i];
		}
		DM.i("calcStatTotal() / TotalStat:"+TotalStat); 

		return TotalStat;
	}

	public void initPlayerSetData(){
		// Clears every on/off slot to 0; it runs from loadPlayerSetData only when the file is
		// absent.
		for(int i=0; i<g_nPlayerSet.length; i++)
			g_nPlayerSet[i] = 0;
	}

	// 케릭터 활성화 데이터 설정 저장
	public void setPlayerSetDataIndexValue(int index, byte value){
		g_nPlayerSet[index] = value;
	}

	// 케릭터 활성화 (on/ off) 데이터를 가져온다.
	public byte getPlayerSetDataIndexValue(int index){
		return g_nPlayerSet[index];
	}

	// 케릭터 활성화 데이터 저장
	public boolean savePlayerSetData(){
		DM.i("GameDataMgr class. / savePlayerSetData()");
		boolean ret = false;

		File file = new File(ConstFile.GAME_PLAYERSET_FILE);
		try(FileOutputStream fos = new FileOutputStream(file)){
			// Rewrites the whole 20-byte table, so later loads restore every slot by position.
			fos.write(g_nPlayerSet);
			ret = true;
		} catch(Exception e){
			e.printStackTrace();
			ret = false;
		}

		return ret;
	}

	// 케릭터 활성화 정보 불러오기
	public boolean loadPlayerSetData(){
		DM.i("GameDataMgr class. / loadPlayerSetData()");
		boolean ret = true;

		File file = new File(ConstFile.GAME_PLAYERSET_FILE);
		try{
			// This follows the same rules as loadStatData: absent means init and true, empty means
			// the table is left as is, and an exception means false.
			if(file.exists()){        
				FileInputStream fis = new FileInputStream(file);
				if( fis.available() > 0 ){
					fis.read(g_nPlayerSet);
				}
				fis.close();
			}else{
				DM.e("loadStatData() / file does not exist - just init.");
				initPlayerSetData();
			}
		} catch(Exception e){
			e.printStackTrace();
			ret = false;
		}

		return ret;
	}

	// 총 모은 골드 저장하기
	public boolean saveTotalGold(int gold){
		boolean ret = false;

		// For example, gold 1500 is stored as the four characters "1500" in the platform default
		// charset, to be read back by Integer.parseInt.
		String strGold = Integer.toString(gold);
		StringBuffer StrBuffer = new StringBuffer();
		StrBuffer.append(strGold);

		try {
			// Each save replaces the file in app-private
			// storage with the decimal text of the value.
			FileOutputStream fos = gMain.getMainContext().openFileOutput(ConstFile.GAME_TOTAL_GOLD_FILE, Context.MODE_PRIVATE);
			fos.write(StrBuffer.toString().getBytes());
			fos.close();
			ret = true;
		} catch(Exception e){
			DM.e("saveTotalGold() error. - fail to save data");
			e.printStackTrace();
		}

		return ret;
	}

	// 총 모은 골드 불러오기
	public void loadTotalGold(){
		DM.i("loadTotalGold()");
		try{
			FileInputStream fis = gMain.getMainContext().openFileInput(ConstFile.GAME_TOTAL_GOLD_FILE);
			// For a local file, available() gives its remaining length. An empty file yields a
			// zero-length array, where read returns 0, so parseInt("") throws, the catch runs and
			// gold stays unchanged.
			byte[] data = new byte[fis.available()];

			// read returns -1 only at end of stream, which a fresh open of a non-empty file does
			// not hit.
			if(fis.read(data) != -1){
				fis.close();

				String str = new String(data);
				DM.i("loadTotalGold() : " + str);

				// A missing file throws FileNotFoundException at openFileInput, so the gold in
				// gsMgr keeps its current value.
				gMain.gsMgr.setGold(Integer.parseInt(str));
			}
		} catch(Exception e){
			DM.i("loadTotalGold() / fail to loadTotalGold()");
			e.printStackTrace();
		}
	}

	// 총 달린 거리 누적 long type 저장
	public boolean saveTotalDistance(long distance){
		boolean ret = false;

		// A long keeps the full range, so for example 123456789012 is saved as twelve digits
		// rather than being cut to int.
		String strDistance = String.valueOf(distance);
		StringBuffer StrBuffer = new StringBuffer();
		DM.e("saveTotalDistance() / var:"+strDistance);
		StrBuffer.append(strDistance);	

		try {
			FileOutputStream fos = gMain.getMainContext().openFileOutput(ConstFile.GAME_TOTAL_DISTANCE_FILE, Context.MODE_PRIVATE);
			fos.write(StrBuffer.toString().getBytes());
			fos.close();
			ret = true;
		} catch(Exception e){
			e.printStackTrace();
		}

		return ret;
	}

	// 총 달린 거리 누적 long type 불러오기
	public void loadTotalDistance(){
		try{
			FileInputStream fis = gMain.getMainContext().openFileInput(ConstFile.GAME_TOTAL_DISTANCE_FILE);
			byte[] data = new byte[fis.available()];

			if(fis.read(data) != -1){
				fis.close();

				String str = new String(data);
				DM.e("loadTotalDistance():"+str);

				// Parsed with Long.parseLong to match the long written by saveTotalDistance; text
				// that is not a number leaves the distance unchanged.
				gMain.gsMgr.setDistance(Long.parseLong(str));
			}
		} catch(Exception e){
			DM.i("loadTotalDistance() / fail to loadTotalDistance()");
			e.printStackTrace();
		}
	}

	// 스테이지 클리어 정보
	public void initStageInformation(){
		for(int i=0; i<g_nStageInfo.length; i++){
			g_nStageInfo[i] = 0;
		}
	}

	public void setStageInformationStageNumValue(int stage_num, byte value){
		DM.fx("setStageInformationStageNumValue() / stage_num:"+stage_num+" / value:"+value);

		// Only the given slot changes; the file is updated only when saveStageClearInformation
		// runs.
		g_nStageInfo[stage_num] = value;
	}

	public byte getStageInformationStageNum(int stage_num){
		return g_nStageInfo[stage_num];
	}

	// 스테이지 클리어 정보 저장
	public boolean saveStageClearInformation(){
		boolean ret = false;

		File file = new File(ConstFile.GAME_STAGEINFO_FILE);
		try(FileOutputStream fos = new FileOutputStream(file)){
			// Writes all 101 slots, so slot positions in the file match stage numbers.
			fos.write(g_nStageInfo);

			ret = true;
		} catch(Exception e){
			e.printStackTrace();
			ret = false;
		}

		return ret;
	}

	// 스테이지 클리어 정보 불러오기
	public boolean loadStageClearInformation(){
		DM.i("GameDataMgr class. / loadStageInformation()");
		boolean ret = true;

		File file = new File(ConstFile.GAME_STAGEINFO_FILE);
		try{
			// Same fallback as the other byte tables: reset only when the file is absent.
			if(file.exists()){        
				FileInputStream fis = new FileInputStream(file);
				if( fis.available() > 0 ){
					fis.read(g_nStageInfo);
				}
				fis.close();
			}else{
				DM.e("loadStageInformation() / file does not exist - just init.");
				initStageInformation();
			}
		} catch(Exception e){
			e.printStackTrace();
			ret = false;
		}

		return ret;
	}

	// 총 몬스터 킬 저장
	public boolean saveTotalMonsterKill(long killCount){
		boolean ret = false;

		String strKillCount = String.valueOf(killCount);
		StringBuffer strBuffer = new StringBuffer();
		DM.i("saveMonsterKill() / kill count:"+strKillCount);
		strBuffer.append(strKillCount);

		try{
			FileOutputStream fos = gMain.getMainContext().openFileOutput(ConstFile.GAME_TOTAL_MONSTERKILL_FILE, Context.MODE_PRIVATE);
			fos.write(strBuffer.toString().getBytes());
			fos.close();
			ret = true;
		} catch(Exception e){
			DM.e("saveMonsterKill() / fail to save data");
			e.printStackTrace();
		}

		return ret;
	}

	// 총 몬스터 킬 불러오기
	public boolean loadTotalMonsterKill(){
		// This is true only after the value has been parsed and handed to gsMgr.
		boolean ret = false;
		try{
			FileInputStream fis = gMain.getMainContext().openFileInput(ConstFile.GAME_TOTAL_MONSTERKILL_FILE);
			byte[] data = new byte[fis.available()];

			if(fis.read(data) != -1){
				fis.close();

				String str = new String(data);
				DM.e("loadTotalMonsterKill() : "+str);

				gMain.gsMgr.setKillMonster(Long.parseLong(str));
				ret = true;
			}
		} catch(Exception e){
			e.printStackTrace();
		}

		return ret;
	}


	// 총 아이템 획득 갯수 저장.
	public boolean saveTotalItemEat(int eatCount){
		boolean ret = false;

		String itemCount = String.valueOf(eatCount);
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(itemCount);

		DM.e("saveTotalItemEat()/strBuffer:"+strBuffer+" / itemCount:"+itemCount);

		try {
			FileOutputStream fos = gMain.getMainContext().openFileOutput(ConstFile.GAME_TOTAL_ITEM_EAT, Context.MODE_PRIVATE);
			fos.write(strBuffer.toString().getBytes());
			fos.close();
			ret = true;
		} catch( Exception e ){
			DM.e("saveTotalItemEat() / fail to save item eat information to file");
			ret = false;
			e.printStackTrace();
		}

		return ret;
	}

	// 총 아이템 획득 갯수 불러오기
	public boolean loadTotalItemEat(){
		boolean ret = false;

		try{
			FileInputStream fis = gMain.getMainContext().openFileInput(ConstFile.GAME_TOTAL_ITEM_EAT);
			byte[] data = new byte[fis.available()];

			if(fis.read(data) != -1){
				fis.close();

				String str = new String(data);
				DM.e("loadTotalItemEat():"+str);

				gMain.gsMgr.setItemCount(Integer.parseInt(str));
			}

			// This is set after the read block, so it is true whenever the file opens and no
			// exception occurs, even if read returned -1 and nothing was passed to gsMgr.
			ret = true;
		} catch( Exception e ){
			DM.e("loadTotalItemEat() / fail");
			e.printStackTrace();
		}

		return ret;
	}

	// 총 스코어 결과물 저장. 
	public boolean saveTotalScore(long score){
		boolean ret = false;

		String strScore = String.valueOf(score);
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(strScore);

		try {
			// Uses MODE_PRIVATE, so each save replaces the previous score text instead of
			// appending to it.
			FileOutputStream fos = gMain.getMainContext().openFileOutput(ConstFile.GAME_TOTAL_SCORE_FILE, Context.MODE_PRIVATE);
			fos.write(strBuffer.toString().getBytes());
			fos.close();
			ret = true;
		} catch( Exception e ){
			DM.e("saveTotalScore()/ file save error.");
			e.printStackTrace();
		}

		return ret;
	}

	// 총 스코어 결과물 불러오기
	public boolean loadTotalScore(){
		boolean ret = false;

		try {
			FileInputStream fis = gMain.getMainContext().openFileInput(ConstFile.GAME_TOTAL_SCORE_FILE);
			byte[] data = new byte[fis.available()];

			if(fis.read(data) != -1){
				fis.close();

				String str = new String(data);
				DM.e("loadTotalScore / str:"+str);

				// This is parsed as long to match saveTotalScore; false means the file was
				// missing, unreadable or held text that is not a number.
				gMain.gsMgr.setScore(Long.parseLong(str));
				ret = true;
			}
		} catch( Exception e ){
			e.printStackTrace();
		}

		return ret;
	}
}
