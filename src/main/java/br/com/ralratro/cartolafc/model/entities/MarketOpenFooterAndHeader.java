/*
 * Mutable holder for a market screen's footer and header state: the sell-all button flag, the
 * mount-team button status as one of three int constants, the team price, last points and a list
 * of tactics. The no-argument constructor leaves status 0, which equals MOUNT_TEAM_ENABLED, with
 * false, 0.0 and a null list; the three-argument one leaves lastPoints 0.0 and the list null.
 */
package br.com.ralratro.cartolafc.model.entities;

import java.util.List;

public class MarketOpenFooterAndHeader {

	public static final int MOUNT_TEAM_ENABLED  = 0;
	public static final int MOUNT_TEAM_DISABLED = 1;
	public static final int TEAM_MOUNTED        = 2;

	private int             statusButtonMountTeam;
	private double          teamPrice;
	private double          lastPoints;
	private boolean         statusButtonSellAll;

	private List<TacticVO> tacticVOList;

	public MarketOpenFooterAndHeader() {
	}

	public MarketOpenFooterAndHeader(boolean statusButtonSellAll,
									 @MountTeamMode int statusButtonMountTeam,
									 double teamPrice) {
		this.statusButtonSellAll = statusButtonSellAll;
		this.statusButtonMountTeam = statusButtonMountTeam;
		this.teamPrice = teamPrice;
	}

	public boolean isStatusButtonSellAll() {
		return statusButtonSellAll;
	}

	public void setStatusButtonSellAll(boolean statusButtonSellAll) {
		this.statusButtonSellAll = statusButtonSellAll;
	}

	/**
	 * Despite the is prefix, returns the int status, not a boolean.
	 */
	@MountTeamMode
	public int isStatusButtonMountTeam() {
		return statusButtonMountTeam;
	}

	public void setStatusButtonMountTeam(@MountTeamMode int statusButtonMountTeam) {
		this.statusButtonMountTeam = statusButtonMountTeam;
	}

	public double getTeamPrice() {
		return teamPrice;
	}

	public void setTeamPrice(double teamPrice) {
		this.teamPrice = teamPrice;
	}

	public List<TacticVO> getTacticVOList() {
		return tacticVOList;
	}

	public void setTacticVOList(List<TacticVO> tacticVOList) {
		this.tacticVOList = tacticVOList;
	}

	public double getLastPoints() {
		return this.lastPoints;
	}

	public void setLastPoints(double lastPoints) {
		this.lastPoints = lastPoints;
	}

	/**
	 * Annotation with no elements, applied to the status constructor parameter, getter and setter.
	 */
	public @interface MountTeamMode {
	}
}
