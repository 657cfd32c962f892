/*
 * Drives whole runs through the Host harness, frame by frame, with taps at screen coordinates.
 * Each test boots to the title, resets the saves, then goes through menu and map to a stage's
 * ready screen and into play. DoState is the screen being checked: 2 title, 3 menu, 7 map, 8
 * ready, 4 play, 9 pause, 10 failed run, 11 cleared stage. Helpers zero the spawn rates after play
 * starts, so each monster, coin or item a test needs is made on purpose. The tests then assert HUD
 * values, mission counters and the files saved after each run.
 */
package com.zaldenia.rsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import bradeto.engine.lib.GameObject;

import com.zaldenia.rsf.host.Host;
import com.zaldenia.rsf.mgr.GameDataMgr;
import com.zaldenia.rsf.mgr.MissionMgr;
import com.zaldenia.rsf.mgr.StageSelectMapMgr;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A run as a player makes it: the map, the ready countdown, the play buttons, and its ends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w850dp-h480dp-land")
public class GameTest {
	/**
	 * Created fresh by boot in every test; the helpers below read it and g.
	 */
	private Host h;
	private GameMain g;

	/**
	 * Saves are wiped before each test so no earlier test's progress leaks in.
	 */
	@Before
	public void clean() {
		Host.clearSaves();
	}

	/**
	 * The condition is checked before each frame, so it costs no frames if already true. After
	 * `frames` frames it fails and reports the current DoState.
	 */
	private void until(BooleanSupplier c, int frames) {
		for (int n = 0; !c.getAsBoolean(); n++) {
			if (n == frames) throw new AssertionError("not reached in " + frames + " frames, state " + g.DoState);
			h.frames(1);
		}
	}

	private void runUntil(int state, int frames) {
		until(() -> g.DoState == state, frames);
	}

	private void down(float x, float y) {
		h.touch(MotionEvent.ACTION_DOWN, x, y);
	}

	private void up(float x, float y) {
		h.touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap held for one frame, as on the play buttons. */
	private void press(float x, float y) {
		// The frame between down and up lets the game see the button as held before it sees the
		// release.
		down(x, y);
		h.frames(1);
		up(x, y);
		h.frames(1);
	}

	private GameObject hero() {
		return g.heroClassObj.heroObj;
	}

	private MissionMgr mission() {
		return g.missionMgr;
	}

	/** The title, with the saves a fresh device has; the menu loads what the test saves before START. */
	private GameDataMgr boot() {
		// Reaching the title can take up to 10000 frames of intro.
		h = new Host();
		g = h.gMain;
		h.until(2, 10000);
		// Resets the stat, player-set and stage-clear data in memory, giving each test the same
		// starting point.
		g.gdMgr.initStatData();
		g.gdMgr.initPlayerSetData();
		g.gdMgr.initStageInformation();
		return g.gdMgr;
	}

	/** Owns attack skill 5 and magic 10 at level 1 and equips both, as the player-setting screen saves them. */
	private void equip(GameDataMgr d) {
		// Stat index 5 and index 10 are set to level 1.
		d.setStatDataIndexValue(5, (byte) 1);
		d.setStatDataIndexValue(10, (byte) 1);
		d.saveStatData();
		// Player-set slot 0 holds the attack skill and slot 1 the magic, as MenuTest's setting
		// screen also saves them.
		d.setPlayerSetDataIndexValue(0, (byte) 5);
		d.setPlayerSetDataIndexValue(1, (byte) 10);
		d.savePlayerSetData();
	}

	/** Title START, menu PLAY. */
	private void map() {
		// START on the title opens the menu, then PLAY on the menu opens the map.
		h.tap(720, 380);
		assertEquals(3, g.DoState);
		h.tap(428, 305);
		assertEquals(7, g.DoState);
	}

	/** Taps the stage's block on the map (world = touch + scroll), then PLAY in the objectives popup. */
	private void stage(int type) {
		GameObject b = null;
		// The last block of that type wins; if none matches, b stays null and the tap below fails.
		for (GameObject o : g.ssmMgr.StgMapArray) if (o.type == type) b = o;
		// World position minus scroll gives the screen point, so the tap lands on the block
		// wherever the map is scrolled.
		h.tap(b.x - g.gInfo.ScrollX, b.y - g.gInfo.ScrollY);
		// The popup needs 20 frames before it reports sub-state 4100 and takes the PLAY tap.
		h.frames(20);
		assertEquals(4100, g.gsMgr.getCurrentSubState());
		h.tap(350, 330);
		assertEquals(8, g.DoState);
	}

	/** Through the countdown into play, on level ground with nothing spawned: gaps and steps need jumps the test doesn't make. */
	private void play() {
		// The countdown must end in play within 400 frames.
		runUntil(4, 400);
		// Jump width and height 1 and zero rates keep the ground flat and empty.
		g.stgdataMgr.setJumpWidth(1);
		g.stgdataMgr.setJumpHeight(1);
		g.stgdataMgr.setGoldRate(0);
		g.stgdataMgr.setItemRate(0);
		g.stgdataMgr.setMonsterRate(0);
	}

	private String file(String name) throws Exception {
		// Reads a saved file whole as text, as the totals are stored as decimal strings.
		return new String(Files.readAllBytes(new File(h.rsf.getFilesDir(), name).toPath()));
	}

	@Test
	public void readyCountsDownWhileTheHeroRunsThenPlays() {
		boot();
		map();
		stage(1001);
		float x = hero().x;
		// Back during the countdown is ignored and the game stays on the ready screen.
		h.back();
		assertEquals(8, g.DoState);
		long t = System.currentTimeMillis();
		runUntil(4, 400);
		// The countdown runs on the clock rather than on frames, so at least 3.5 seconds of real
		// time pass.
		assertTrue(System.currentTimeMillis() - t >= 3500);
		assertEquals(-1, g.uiSetClassObj.countdownIdx);
		// The hero keeps running during the countdown, over 500 units on the ready floor at y 350.
		assertTrue(hero().x > x + 500);
		assertEquals(350f, hero().y, 0);
		assertEquals(100f, g.uiSetClassObj.getHeroEnergy(), 0);
		assertEquals(1, g.gsMgr.getSelectedStage());
	}

	@Test
	public void playButtonsAttackJumpFlyCastAndSkill() {
		equip(boot());
		map();
		stage(1001);
		play();
		h.frames(2);

		// Holding attack sets attack to 1 with motion 3 or 4; release clears attack and shows
		// AttackObj[motion - 3].
		down(130, 410);
		h.frames(1);
		int m = hero().motion;
		assertTrue(m == 3 || m == 4);
		assertEquals(1, hero().attack);
		up(130, 410);
		h.frames(1);
		assertTrue(g.effectMgr.AttackObj[m - 3].show);
		assertEquals(0, hero().attack);
		until(() -> hero().motion == 0, 30);

		// The first jump starts with power 1130; a press while airborne gives the second jump at
		// 1030 and counts 2 jumps.
		down(695, 395);
		h.frames(1);
		assertEquals(2, hero().motion);
		assertEquals(1130f, hero().power, 0);
		up(695, 395);
		h.frames(3);
		assertEquals(1, hero().jump);
		down(695, 395);
		h.frames(1);
		assertEquals(1030f, hero().power, 0);
		assertTrue(g.heroClassObj.getSecondJumpState());
		up(695, 395);
		assertEquals(2, mission().getJumpCountInGame());

		// Flying is tried only once the hero is falling. Holding it 12 frames drains fly energy
		// below 90 and adds fly distance, and releasing it stops the flight.
		until(() -> hero().power < 0, 30);
		down(800, 280);
		h.frames(12);
		assertTrue(g.heroClassObj.getHeroFlying());
		assertTrue(g.uiSetClassObj.getFlyEnergy() < 90);
		assertTrue(mission().getFlyDistInGame() > 0);
		up(800, 280);
		h.frames(1);
		assertFalse(g.heroClassObj.getHeroFlying());
		until(() -> hero().jump == 0, 120);

		float special = g.uiSetClassObj.getSpecialEnergy();
		// The magic button fires a bullet over 50 units ahead, sets current to 1 and costs at
		// least 15 special energy.
		press(140, 290);
		assertTrue(g.magicObj.MagicBullet.show);
		assertTrue(g.magicObj.MagicBullet.x > hero().x + 50);
		assertEquals(1, hero().current);
		assertTrue(g.uiSetClassObj.getSpecialEnergy() <= special - 15);
		until(() -> hero().current == 0, 60);

		special = g.uiSetClassObj.getSpecialEnergy();
		// The skill button makes an attack object with motion 5 that pulls 6 units a frame ahead
		// of the hero: 10 frames add 60.
		press(45, 320);
		GameObject skill = g.heroClassObj.heroAttackObj;
		assertNotNull(skill);
		assertEquals(5, skill.motion);
		assertTrue(g.uiSetClassObj.getSpecialEnergy() <= special - 15);
		float ahead = skill.x - hero().x;
		h.frames(10);
		assertEquals(ahead + 60, skill.x - hero().x, 0.01);

		// a monster that outlasts a bullet (energy 100 from stage 75) takes that bullet once
		until(() -> g.heroClassObj.heroAttackObj == null, 200);
		GameObject mon = monster(250, hero().y);
		mon.energy = 100;
		press(140, 290);
		// One bullet takes 80: energy 100 drops to 20 and the monster lives.
		until(() -> mon.energy < 100, 40);
		h.frames(3);
		assertFalse(mon.dead);
		assertEquals(20f, mon.energy, 0);
	}

	/** The top of the ground under x: the ready screen's floor (350) or the play ground after it (420). */
	private float groundY(float x) {
		// Returns the first ground piece whose x1..x2 span covers x, and throws when x is over a
		// gap.
		for (GameObject p : g.groundClassObj.GroundArray) if (p.x1 <= x && x <= p.x2) return p.y;
		throw new AssertionError("no ground at " + x);
	}

	/** One monster from the game's spawner, dx ahead of the hero on the ground there. */
	private GameObject monster(float dx) {
		return monster(dx, groundY(hero().x + dx));
	}

	/** One monster from the game's spawner, dx ahead of the hero, standing at y. */
	private GameObject monster(float dx, float y) {
		// The rate is raised only for this call so that makeMonster spawns one, then zeroed again
		// so no others appear.
		g.stgdataMgr.setMonsterRate(100);
		// The x passed is 50 less than hero x plus dx.
		g.monsterClassObj.makeMonster(hero().x + dx - 50, y);
		g.stgdataMgr.setMonsterRate(0);
		// Takes the newest monster, the one this call just appended.
		return g.monsterClassObj.MonsterArray.get(g.monsterClassObj.MonsterArray.size() - 1);
	}

	/** One pickup of the type from the game's spawner (item rolls only), moved into the hero's way dx ahead. */
	private GameObject item(int type, float dx) {
		g.stgdataMgr.setItemRate(100);
		GameObject o;
		do {
			// Each roll's new item is taken off the list at index n; the roll repeats until the
			// type matches and the others are dropped.
			int n = g.itemObj.ItemArray.size();
			g.itemObj.makeItem(hero().x, hero().y);
			o = g.itemObj.ItemArray.remove(n);
		} while (o.type != type);
		g.stgdataMgr.setItemRate(0);
		o.x = hero().x + dx;
		// Placed 40 above the ground, in the running hero's path.
		o.y = groundY(o.x) - 40;
		g.itemObj.ItemArray.add(o);
		return o;
	}

	@Test
	public void pickupsAndMonstersFeedTheHudAndEmptyEnergyEndsTheRun() {
		boot();
		map();
		stage(1001);
		play();
		h.frames(2);

		g.stgdataMgr.setGoldRate(100);
		// Gold rate 100 makes this call drop coins only; ItemArray held nothing else, so the copy
		// below is exactly these coins.
		g.itemObj.makeItem(hero().x + 100, hero().y);
		g.stgdataMgr.setGoldRate(0);
		List<GameObject> coins = new ArrayList<>(g.itemObj.ItemArray);
		for (GameObject c : coins) c.y = groundY(c.x) - 40;
		until(() -> coins.stream().allMatch(c -> c.dead), 90);
		h.frames(1);
		assertTrue(Collections.disjoint(coins, g.itemObj.ItemArray));
		// Each coin adds 1 to the run's gold and to the total.
		assertEquals(coins.size(), mission().getGoldInGame());
		assertEquals(coins.size(), g.gsMgr.getGold());

		GameObject it = item(503, 80);
		until(() -> it.dead, 30);
		assertEquals(1, mission().getItemCountInGame());

		GameObject mon = monster(170);
		// The loop attacks only when the monster is not knocked back, the hero is not mid-attack
		// and the gap is under 110. It must kill the monster within 150 frames and see a knockback
		// (current 1).
		boolean knocked = false;
		for (int n = 0; !mon.dead; n++) {
			assertTrue(n < 150);
			if (mon.current == 1) knocked = true;
			if (mon.current == 0 && hero().attack == 0 && mon.x - hero().x < 110) {
				down(130, 410);
				h.frames(1);
				up(130, 410);
			}
			h.frames(1);
		}
		assertTrue(knocked);
		assertEquals(1, mission().getKillMonsterInGame());
		assertEquals(100f, g.uiSetClassObj.getHeroEnergy(), 0);
		h.frames(10);
		assertFalse(g.monsterClassObj.MonsterArray.contains(mon));

		monster(70);
		until(() -> hero().crash == 1, 20);
		// A contact crash takes 23: energy 100 becomes 77.
		assertEquals(77f, g.uiSetClassObj.getHeroEnergy(), 0);
		assertTrue(g.heroClassObj.oopsObj.show);
		GameObject heart = item(504, 60);
		until(() -> heart.dead, 20);
		assertEquals(100f, g.uiSetClassObj.getHeroEnergy(), 0);
		// With 3 coins this expects 2 * 3 + 25 = 31: two per coin plus 5, 15 and 5 for the item,
		// the kill and the heart.
		assertEquals(2 * coins.size() + 5 + 15 + 5, mission().getScoreInGame());
		h.frames(30);
		// Distance is about x / 10, to within 60.
		assertEquals(hero().x / 10, mission().getDistInGame(), 60);

		until(() -> hero().crash == 0, 70);
		// Energy 10 is below one crash's 23, so the next contact fails the run.
		g.uiSetClassObj.setHeroEnergy(10);
		monster(70);
		runUntil(10, 20);
		assertTrue(g.uiSetClassObj.txtObj[18] != null);
		h.back();
		assertEquals(7, g.DoState);
	}

	@Test
	public void swipeAndMagicKillTheBossAndClearTheStage() throws Exception {
		GameDataMgr d = boot();
		equip(d);
		// With stages 1 to 9 marked cleared, the hero marker starts on stage 10's block.
		for (int s = 1; s <= 9; s++) d.setStageInformationStageNumValue(s, (byte) 1);
		d.saveStageClearInformation();
		map();
		assertEquals(1010, g.ssmMgr.HeroMarker.type);
		stage(1010);
		play();
		GameObject boss = g.bossClassObj.boss;
		assertEquals(150f, boss.energy, 0);
		h.frames(2);

		// A drag from 300 to 450 counts as a swipe and makes an attack that takes 80 of the boss's
		// 150, leaving 70.
		down(300, 240);
		h.touch(MotionEvent.ACTION_MOVE, 400, 240);
		up(450, 240);
		h.frames(1);
		assertNotNull(g.heroClassObj.heroAttackObj);
		assertTrue(g.bSwipe);
		until(() -> boss.energy < 150, 90);
		assertEquals(70f, boss.energy, 0);
		// The magic is fired only after the boss's crash state clears; it then kills the boss.
		until(() -> boss.crash == 0, 90);
		press(140, 290);
		until(() -> boss.dead, 90);
		assertEquals(100, mission().getScoreInGame());
		runUntil(11, 40);

		// Byte 10 of the stage file marks stage 10 cleared.
		assertEquals(1, Host.saved("rsf_stage.dat")[10]);
		// The saved score adds the run's score and a hundredth of its distance to the zeroed
		// total.
		assertEquals(String.valueOf(100 + mission().getDistInGame() / 100), file("rsf_score.dat"));
		assertEquals(String.valueOf(mission().getDistInGame()), file("rsf_distance.dat"));
		// The first tap comes while bTouchBlock is still set and leaves the clear screen up; the
		// tap after it clears returns to the map.
		press(425, 240);
		assertEquals(11, g.DoState);
		until(() -> !g.bTouchBlock, 120);
		press(425, 240);
		assertEquals(7, g.DoState);
		assertEquals(1011, g.ssmMgr.HeroMarker.type);
		// The marker moves to the next block and the cleared block shows motion 14.
		for (GameObject o : g.ssmMgr.StgMapArray) if (o.type == 1010) assertEquals(14, o.motion);
	}

	@Test
	public void fallingEndsTheRunSavesTotalsAndATapLeavesOnceShown() throws Exception {
		GameDataMgr d = boot();
		d.saveTotalGold(40);
		d.saveTotalDistance(1000);
		d.saveTotalMonsterKill(7);
		d.saveTotalItemEat(3);
		d.saveTotalScore(500);
		map();
		stage(1001);
		play();
		h.frames(2);
		// With no ground the hero falls and the run fails within 90 frames, hero y past 950.
		g.groundClassObj.GroundArray.clear();
		runUntil(10, 90);
		assertTrue(hero().y > 950);

		long dist = mission().getDistInGame();
		assertTrue(dist > 0);
		assertEquals("40", file("rsf_gold.dat"));
		// The run's totals are added to the preset ones. With no coins, gold stays 40; a distance
		// of 250 saves 1250 and a score of 502.
		assertEquals(String.valueOf(1000 + dist), file("rsf_distance.dat"));
		assertEquals("7", file("rsf_monsterkill.dat"));
		assertEquals("3", file("rsf_itemeat.dat"));
		assertEquals(String.valueOf(500 + dist / 100), file("rsf_score.dat"));

		// As on the clear screen, the first tap is ignored until bTouchBlock clears; the second
		// returns to the map with the marker still on stage 1.
		press(425, 240);
		assertEquals(10, g.DoState);
		until(() -> !g.bTouchBlock, 120);
		assertTrue(g.uiSetClassObj.txtObj[18].energy >= 1);
		press(425, 240);
		assertEquals(7, g.DoState);
		assertEquals(1001, g.ssmMgr.HeroMarker.type);
	}

	@Test
	public void backPausesATapResumesAndBackInPauseGoesToTheMap() throws Exception {
		boot();
		map();
		stage(1001);
		play();
		h.frames(2);
		// Back pauses: hero motion 1 and x frozen for 10 frames.
		h.back();
		assertEquals(9, g.DoState);
		assertEquals(1, hero().motion);
		assertEquals("0", file("rsf_gold.dat"));
		float x = hero().x;
		h.frames(10);
		assertEquals(x, hero().x, 0);

		// A tap resumes play and clears txtObj[18]; a second back in pause goes to the map's base
		// sub-state 4096.
		press(425, 240);
		assertEquals(4, g.DoState);
		assertNull(g.uiSetClassObj.txtObj[18]);
		h.frames(2);
		assertTrue(hero().x > x);

		h.back();
		assertEquals(9, g.DoState);
		h.back();
		assertEquals(7, g.DoState);
		assertEquals(4096, g.gsMgr.getCurrentSubState());
	}

	/** The text motion of the objectives popup's first line. */
	private int objectiveText() throws Exception {
		// objectiveObj is private, so reflection reads its first line's motion.
		Field f = StageSelectMapMgr.class.getDeclaredField("objectiveObj");
		f.setAccessible(true);
		return ((GameObject[]) f.get(g.ssmMgr))[0].motion;
	}

	/** Stage 6 asks for jumps (type 5) and stage 7 for fly distance (type 4): popups, then jumping and flying clear them. */
	@Test
	public void jumpAndFlyStagesClearByJumpingAndFlying() throws Exception {
		GameDataMgr d = boot();
		// Fly at level 5: one full bar flies 30, past stage 7's 26, with no wait for refills.
		d.setStatDataIndexValue(1, (byte) 5);
		d.saveStatData();
		// Stages 1 to 5 cleared unlock stage 6.
		for (int s = 1; s <= 5; s++) d.setStageInformationStageNumValue(s, (byte) 1);
		d.saveStageClearInformation();
		map();
		stage(1006);
		// Stage 6 shows text motion 44 and needs 2 jumps.
		assertEquals(44, objectiveText());
		assertEquals(2, mission().getJumpCountObjective());
		play();
		h.frames(2);
		press(695, 395);
		until(() -> hero().jump == 0, 120);
		// One jump is not enough: 35 frames after landing the run is still in play. The second
		// jump then clears it within 40 frames.
		h.frames(35);
		assertEquals(4, g.DoState);
		press(695, 395);
		runUntil(11, 40);
		assertEquals(1, Host.saved("rsf_stage.dat")[6]);
		until(() -> !g.bTouchBlock, 120);
		// Back, after the clear screen unblocks, returns to the map with the marker on stage 7.
		h.back();
		assertEquals(1007, g.ssmMgr.HeroMarker.type);

		stage(1007);
		// Stage 7 shows text motion 43 and needs 26 fly distance.
		assertEquals(43, objectiveText());
		assertEquals(26, mission().getFlyDistObjective());
		play();
		h.frames(2);
		press(695, 395);
		until(() -> hero().power < 0, 30);
		down(800, 280);
		// 20 frames of flight are not yet enough; holding on clears the stage within 120 frames.
		h.frames(20);
		assertEquals(4, g.DoState);
		runUntil(11, 120);
		up(800, 280);
		assertTrue(mission().getFlyDistInGame() >= 26);
	}
}
