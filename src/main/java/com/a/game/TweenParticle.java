/*
 * Lets the tween engine animate a Particle's x, y or both. getValues copies the current
 * coordinates into the engine's array and reports how many it wrote, and setValues applies the
 * interpolated values back in the same order.
 */
package com.a.game;

import aurelienribon.tweenengine.TweenAccessor;

public class TweenParticle implements TweenAccessor<Particle> {

 

 public static final int POSITION_X = 1; 
 public static final int POSITION_Y = 2;
 public static final int POSITION_XY = 3;
 
 @Override
 public int getValues(Particle particle, int tweenType, float[] returnValues) {
  switch (tweenType) {
  case POSITION_XY:
   returnValues[0] = particle.getX();
   returnValues[1] = particle.getY();
   return 2;
  case POSITION_X:
   returnValues[0] = particle.getX();
   return 1;
  case POSITION_Y:
   returnValues[0] = particle.getY();
   return 1;
  // An unknown type fails the assertion when assertions are enabled and otherwise returns -1.
  default:
   assert false;
   return -1;
  }
 }

 @Override
 public void setValues(Particle particle, int tweenType, float[] newValues) {
  switch (tweenType) {
  case POSITION_XY:
   particle.setX(newValues[0]);
   particle.setY(newValues[1]);
   break;
  case POSITION_X:
   particle.setX(newValues[0]);
   break;
  case POSITION_Y:
   particle.setY(newValues[0]);
   break;
  default:
   assert false;
   break;
  
  }
 }

}
