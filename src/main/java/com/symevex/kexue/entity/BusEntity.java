package com.symevex.kexue.entity;

/**
 * EventBus message: its type, and a number that some types carry.
 */
public class BusEntity {
    private int type;
    private int value;

    public BusEntity(int type) {
        this.type = type;
    }

    public BusEntity(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
