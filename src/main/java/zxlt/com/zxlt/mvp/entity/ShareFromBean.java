/*
 * Plain holder for two strings, invitecode and money, each with a getter and setter.
 */
package zxlt.com.zxlt.mvp.entity;

//邀请码分享实体类
public class ShareFromBean {
	private String invitecode;
	private String money;

	public String getInvitecode() {
		return invitecode;
	}

	public void setInvitecode(String invitecode) {
		this.invitecode = invitecode;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
