/*
 * Stores one quote built in a single constructor call of 31 positional values. The ten plain
 * values go to their own fields, while the twenty order-book values are packed into four
 * five-element arrays, buy volumes, buy prices, sell volumes and sell prices, which the twenty
 * numbered getters read back one index each. No setter is present; a new quote means a new object.
 */
package com.symevex.webstock.stock.entity;

/**
 * 实时行情：代码、名称、开盘、昨收、最新、最高、最低、成交量、成交额，买卖五档的量和价，以及时间。
 */
public class StockSSHQEntity {

	/**
	 * type and m_szcode are protected with no getters here, so only subclasses and classes of this
	 * package can read them.
	 */
	protected String type;
	protected String m_szcode;
	private String m_szName;
	private float m_fOpen;
	private float m_fLastClose;
	private float m_fNewPrice;
	private float m_fHigh;
	private float m_fLow;
	private float m_fVolume;
	private float m_fAmount;
	/* 买一到买五、卖一到卖五 */
	private final float[] buyVolume;
	private final float[] buyPrice;
	private final float[] sellVolume;
	private final float[] sellPrice;
	/**
	 * The time is kept as the string it was given; nothing here parses it.
	 */
	private String m_time;

	/**
	 * 五个买量，五个买价，五个卖量，五个卖价，然后是时间
	 */
	public StockSSHQEntity(String type, String m_szcode, String m_szName,
			float m_fOpen, float m_fLastClose, float m_fNewPrice, float m_fHigh,
			float m_fLow, float m_fVolume, float m_fAmount,
			float m_fBuyVolume1, float m_fBuyVolume2, float m_fBuyVolume3, float m_fBuyVolume4, float m_fBuyVolume5,
			float m_fBuyPrice1, float m_fBuyPrice2, float m_fBuyPrice3, float m_fBuyPrice4, float m_fBuyPrice5,
			float m_fSellVolume1, float m_fSellVolume2, float m_fSellVolume3, float m_fSellVolume4, float m_fSellVolume5,
			float m_fSellPrice1, float m_fSellPrice2, float m_fSellPrice3, float m_fSellPrice4, float m_fSellPrice5,
			String m_time) {
		// Every argument is stored as given, with no checks, so a null name or time stays null.
		this.type = type;
		this.m_szcode = m_szcode;
		this.m_szName = m_szName;
		this.m_fOpen = m_fOpen;
		this.m_fLastClose = m_fLastClose;
		this.m_fNewPrice = m_fNewPrice;
		this.m_fHigh = m_fHigh;
		this.m_fLow = m_fLow;
		this.m_fVolume = m_fVolume;
		this.m_fAmount = m_fAmount;
		// Level n goes to index n minus 1: m_fBuyVolume1 lands in buyVolume[0] and m_fBuyVolume5
		// in buyVolume[4].
		this.buyVolume = new float[]{m_fBuyVolume1, m_fBuyVolume2, m_fBuyVolume3, m_fBuyVolume4, m_fBuyVolume5};
		this.buyPrice = new float[]{m_fBuyPrice1, m_fBuyPrice2, m_fBuyPrice3, m_fBuyPrice4, m_fBuyPrice5};
		// Each side lists its five volumes before its five prices; since all twenty are floats, a
		// call site that swaps two groups still compiles and mixes up the book.
		this.sellVolume = new float[]{m_fSellVolume1, m_fSellVolume2, m_fSellVolume3, m_fSellVolume4, m_fSellVolume5};
		this.sellPrice = new float[]{m_fSellPrice1, m_fSellPrice2, m_fSellPrice3, m_fSellPrice4, m_fSellPrice5};
		this.m_time = m_time;
	}

	public String getM_szName() {
		return m_szName;
	}

	public float getM_fOpen() {
		return m_fOpen;
	}

	public float getM_fLastClose() {
		return m_fLastClose;
	}

	public float getM_fNewPrice() {
		return m_fNewPrice;
	}

	public float getM_fHigh() {
		return m_fHigh;
	}

	public float getM_fLow() {
		return m_fLow;
	}

	public float getM_fVolume() {
		return m_fVolume;
	}

	public float getM_fAmount() {
		return m_fAmount;
	}

	/**
	 * Each numbered getter reads its level's index, so getM_fBuyVolume1 returns buyVolume[0]; the
	 * arrays are private and never handed out, so callers cannot change them.
	 */
	public float getM_fBuyVolume1() {
		return buyVolume[0];
	}

	public float getM_fBuyVolume2() {
		return buyVolume[1];
	}

	public float getM_fBuyVolume3() {
		return buyVolume[2];
	}

	public float getM_fBuyVolume4() {
		return buyVolume[3];
	}

	public float getM_fBuyVolume5() {
		return buyVolume[4];
	}

	public float getM_fBuyPrice1() {
		return buyPrice[0];
	}

	public float getM_fBuyPrice2() {
		return buyPrice[1];
	}

	public float getM_fBuyPrice3() {
		return buyPrice[2];
	}

	public float getM_fBuyPrice4() {
		return buyPrice[3];
	}

	public float getM_fBuyPrice5() {
		return buyPrice[4];
	}

	public float getM_fSellVolume1() {
		return sellVolume[0];
	}

	public float getM_fSellVolume2() {
		return sellVolume[1];
	}

	public float getM_fSellVolume3() {
		return sellVolume[2];
	}

	public float getM_fSellVolume4() {
		return sellVolume[3];
	}

	public float getM_fSellVolume5() {
		return sellVolume[4];
	}

	public float getM_fSellPrice1() {
		return sellPrice[0];
	}

	public float getM_fSellPrice2() {
		return sellPrice[1];
	}

	public float getM_fSellPrice3() {
		return sellPrice[2];
	}

	public float getM_fSellPrice4() {
		return sellPrice[3];
	}

	public float getM_fSellPrice5() {
		return sellPrice[4];
	}

	public String getM_time() {
		return m_time;
	}
}
