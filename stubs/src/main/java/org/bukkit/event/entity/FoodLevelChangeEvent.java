// Stand-in for the Bukkit API: an entity's food level changes unless this is cancelled.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class FoodLevelChangeEvent extends EntityEvent {
	private int foodLevel;

	public FoodLevelChangeEvent(Entity entity, int foodLevel) {
		super(Type.FOOD_LEVEL_CHANGE, entity);
		this.foodLevel = foodLevel;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
}
