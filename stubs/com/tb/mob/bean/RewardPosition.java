// Stand-in for the TB ad SDK, which cannot be had here.
package com.tb.mob.bean;

public class RewardPosition {
}
