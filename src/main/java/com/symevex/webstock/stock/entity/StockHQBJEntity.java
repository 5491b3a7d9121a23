/*
 * Quote record extending StockSSHQEntity with an optional subscription id and a tt tag. Callers
 * pass volumes and prices in per-level pairs, and each constructor reorders them into the parent's
 * grouped order: five buy volumes, five buy prices, then the same for sell. Constructors differ by
 * source: raw values with or without a time, a copy of another quote under a new type and code,
 * that copy plus an id, or raw values plus tt.
 */
package com.symevex.webstock.stock.entity;

public class StockHQBJEntity extends StockSSHQEntity{
	
	/**
	 * Set only by the subscription constructor or setId; null otherwise.
	 */
	private String id;
	/**
	 * Set only by the real-time constructor or setTt; null otherwise.
	 */
	private String tt;

	/*全部类型行情*/
	public StockHQBJEntity(String type, String m_szcode, String m_szName,
			float m_fOpen, float m_fLastClose, float m_fNewPrice, float m_fHigh,
			float m_fLow, float m_fVolume, float m_fAmount,
			float m_fBuyVolume1, float m_fBuyPrice1,
			float m_fBuyVolume2, float m_fBuyPrice2,
			float m_fBuyVolume3, float m_fBuyPrice3,
			float m_fBuyVolume4, float m_fBuyPrice4,
			float m_fBuyVolume5, float m_fBuyPrice5,
			float m_fSellVolume1, float m_fSellPrice1,
			float m_fSellVolume2, float m_fSellPrice2,
			float m_fSellVolume3, float m_fSellPrice3,
			float m_fSellVolume4, float m_fSellPrice4,
			float m_fSellVolume5, float m_fSellPrice5) {
		// Pairs like (m_fBuyVolume1, m_fBuyPrice1) are split here into grouped order; the time is
		// passed as an empty string.
		super(type,m_szcode, m_szName, m_fOpen, m_fLastClose, m_fNewPrice,
				m_fHigh, m_fLow, m_fVolume, m_fAmount, m_fBuyVolume1,
				m_fBuyVolume2, m_fBuyVolume3, m_fBuyVolume4, m_fBuyVolume5,
				m_fBuyPrice1, m_fBuyPrice2, m_fBuyPrice3, m_fBuyPrice4,
				m_fBuyPrice5, m_fSellVolume1, m_fSellVolume2, m_fSellVolume3,
				m_fSellVolume4, m_fSellVolume5, m_fSellPrice1, m_fSellPrice2,
				m_fSellPrice3, m_fSellPrice4, m_fSellPrice5, "");
		// Re-assigns the inherited type field after the parent constructor has run.
		this.type = type;
	}
	/*全部类型行情*/
	public StockHQBJEntity(String type, String m_szcode, String m_szName,
			float m_fOpen, float m_fLastClose, float m_fNewPrice, float m_fHigh,
			float m_fLow, float m_fVolume, float m_fAmount,
			float m_fBuyVolume1, float m_fBuyPrice1,
			float m_fBuyVolume2, float m_fBuyPrice2,
			float m_fBuyVolume3, float m_fBuyPrice3,
			float m_fBuyVolume4, float m_fBuyPrice4,
			float m_fBuyVolume5, float m_fBuyPrice5,
			float m_fSellVolume1, float m_fSellPrice1,
			float m_fSellVolume2, float m_fSellPrice2,
			float m_fSellVolume3, float m_fSellPrice3,
			float m_fSellVolume4, float m_fSellPrice4,
			float m_fSellVolume5, float m_fSellPrice5,String m_time) {
		// Same reordering as the constructor above, but the caller's time is kept.
		super(type,m_szcode, m_szName, m_fOpen, m_fLastClose, m_fNewPrice,
				m_fHigh, m_fLow, m_fVolume, m_fAmount, m_fBuyVolume1,
				m_fBuyVolume2, m_fBuyVolume3, m_fBuyVolume4, m_fBuyVolume5,
				m_fBuyPrice1, m_fBuyPrice2, m_fBuyPrice3, m_fBuyPrice4,
				m_fBuyPrice5, m_fSellVolume1, m_fSellVolume2, m_fSellVolume3,
				m_fSellVolume4, m_fSellVolume5, m_fSellPrice1, m_fSellPrice2,
				m_fSellPrice3, m_fSellPrice4, m_fSellPrice5, m_time);
	}
	
	/**
	 * 截取型得到
	 * 	String type, String code
	 */
	public StockHQBJEntity(String type, String code,StockSSHQEntity stock) {
		// Copies every quote field from stock except type and code, which come from the arguments;
		// stock must be non-null or the first getter call throws NullPointerException.
		super(type,code, stock.getM_szName(), stock.getM_fOpen(),
				stock.getM_fLastClose(), stock.getM_fNewPrice(),
				stock.getM_fHigh(), stock.getM_fLow(),
				stock.getM_fVolume(), stock.getM_fAmount(), 
				stock.getM_fBuyVolume1(), stock.getM_fBuyVolume2(),
				stock.getM_fBuyVolume3(), stock.getM_fBuyVolume4(), stock.getM_fBuyVolume5(),
				stock.getM_fBuyPrice1(), stock.getM_fBuyPrice2(),
				stock.getM_fBuyPrice3(), stock.getM_fBuyPrice4(), stock.getM_fBuyPrice5(),
				stock.getM_fSellVolume1(), stock.getM_fSellVolume2(),
				stock.getM_fSellVolume3(), stock.getM_fSellVolume4(), stock.getM_fSellVolume5(),
				stock.getM_fSellPrice1(), stock.getM_fSellPrice2(),
				stock.getM_fSellPrice3(), stock.getM_fSellPrice4(), stock.getM_fSellPrice5(),
				stock.getM_time());
	}
	
	/**
	 * 订阅型得到  有ID
	 * id, type , code
	 */
	public StockHQBJEntity(String id, String type, String code,StockSSHQEntity stock) {
		// Delegates to the copy constructor first, so id and type are set only after all quote
		// fields are in place.
		this(type, code, stock);
		this.id = id;
		this.type = type;
	}
	
	/**
	 * 实时行情
	 */
	public StockHQBJEntity(String tt, String type, String m_szcode, String m_szName,
			float m_fOpen, float m_fLastClose, float m_fNewPrice, float m_fHigh,
			float m_fLow, float m_fVolume, float m_fAmount,
			float m_fBuyVolume1, float m_fBuyPrice1,
			float m_fBuyVolume2, float m_fBuyPrice2,
			float m_fBuyVolume3, float m_fBuyPrice3,
			float m_fBuyVolume4, float m_fBuyPrice4,
			float m_fBuyVolume5, float m_fBuyPrice5,
			float m_fSellVolume1, float m_fSellPrice1,
			float m_fSellVolume2, float m_fSellPrice2,
			float m_fSellVolume3, float m_fSellPrice3,
			float m_fSellVolume4, float m_fSellPrice4,
			float m_fSellVolume5, float m_fSellPrice5,String m_time) {
		// Same reordering as the raw constructors above; tt is stored afterwards alongside the
		// quote.
		super(type,m_szcode, m_szName, m_fOpen, m_fLastClose, m_fNewPrice,
				m_fHigh, m_fLow, m_fVolume, m_fAmount, m_fBuyVolume1,
				m_fBuyVolume2, m_fBuyVolume3, m_fBuyVolume4, m_fBuyVolume5,
				m_fBuyPrice1, m_fBuyPrice2, m_fBuyPrice3, m_fBuyPrice4,
				m_fBuyPrice5, m_fSellVolume1, m_fSellVolume2, m_fSellVolume3,
				m_fSellVolume4, m_fSellVolume5, m_fSellPrice1, m_fSellPrice2,
				m_fSellPrice3, m_fSellPrice4, m_fSellPrice5, m_time);
		this.tt = tt;
		this.type = type;
	}

	@Override
	public String toString() {
		// Combines this class's id and tt with the inherited type and code, then appends the
		// parent's own toString.
		return "StockHQBJEntity [id=" + id + ", tt=" + tt + ", type=" + type
				+ ", code=" + m_szcode + ", toString()=" + super.toString()
				+ "]";
	}


	/**
	 * @return tt
	 */
	public String getTt() {
		return tt;
	}

	/**
	 * @param tt 要设置的 tt
	 */
	public void setTt(String tt) {
		this.tt = tt;
	}

	/**
	 * @return id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id 要设置的 id
	 */
	public void setId(String id) {
		this.id = id;
	}

}
