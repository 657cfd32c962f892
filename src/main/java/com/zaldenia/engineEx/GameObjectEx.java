/*
 * Subclass of GameObject that adds no members, behaving just like GameObject.
 */
package com.zaldenia.engineEx;

import bradeto.engine.lib.GameObject;

public class GameObjectEx extends GameObject
{
}
