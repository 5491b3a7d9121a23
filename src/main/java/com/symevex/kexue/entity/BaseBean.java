package com.symevex.kexue.entity;

/**
 * Base of the home page answer.
 */
public class BaseBean {
}
