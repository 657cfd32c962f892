package com.zaldenia.rsf.constdata;

/**
 * 아이템 가격등, 기타 가격 상수값을 가진 클래스
 *
 */
public class ConstPrice {
	/**
	 * Each row is one skill, in the order shown, and column n holds the cost of raising that skill
	 * from level n to n+1, per the existing header. Every row ends in 0, so the sixth entry is the
	 * last level and costs nothing. Adding a skill means adding a row at its id's position.
	 */
	public static int skill_upgrade[][] = { //업그레이드하는데 필요한 돈
		// [skill id] [skill level 0->1]
		// range attack
		{ 100, 200, 300, 400, 500, 0, }, // ATTACK 01
		{ 100, 200, 300, 400, 500, 0, }, // ATTACK 02
		{ 100, 200, 300, 400, 500, 0, }, // ATTACK 03
		{ 100, 200, 300, 400, 500, 0, }, // ATTACK 04
		{ 100, 200, 300, 400, 500, 0, }, // ATTACK 05


		// rapid attack
		{ 200, 400, 600, 800, 900, 0, }, // RAPID 01
		{ 200, 400, 600, 800, 900, 0, }, // RAPID 02
		{ 200, 400, 600, 800, 900, 0, }, // RAPID 03
		{ 200, 400, 600, 800, 900, 0, }, // RAPID 04
		{ 200, 400, 600, 800, 900, 0, }, // RAPID 05
		{ 200, 400, 600, 800, 900, 0, }, // RAPID 06
		{ 200, 400, 600, 800, 900, 0, }, // RAPID 07
		{ 200, 400, 600, 800, 900, 0, }, // RAPID 08
		{ 200, 400, 600, 800, 900, 0, }, // RAPID 09
		{ 200, 400, 600, 800, 900, 0, }, // RAPID 10


		// superior skill
		{ 300, 500, 700, 900, 1000, 0, },// SUPERIOR 01
		{ 300, 500, 700, 900, 1000, 0, },// SUPERIOR 02
		{ 300, 500, 700, 900, 1000, 0, },// SUPERIOR 03
		{ 300, 500, 700, 900, 1000, 0, },// SUPERIOR 04

		//svk ender
		{ 300, 600, 900, 1200, 1500, 0, },// SVK 01
	};

}
