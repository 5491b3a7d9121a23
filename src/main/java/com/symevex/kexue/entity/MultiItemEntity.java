/*
 * Declares the single method through which a list entry reports its item type.
 */
package com.symevex.kexue.entity;

public interface MultiItemEntity {
	int getItemType();
}
