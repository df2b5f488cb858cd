/*
 * Bundles two lists of teams, the user's own team and advertisement info into one event; all four
 * references are final.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import com.selvoro.domain.AdvertisementEntity;

import java.util.List;

public class RecoveredScoredFriendsEvent {

	private final List<MyTeamVO> friendVOList;
	private final List<MyTeamVO> completeFriendVOList;
	private final MyTeamVO myTeamVO;
	private final AdvertisementEntity adInfo;

	/**
	 * The second argument, named filteredList, is what getCompleteFriendVOList returns, and the
	 * first, list, is what getFriendVOList returns.
	 */
	public RecoveredScoredFriendsEvent(List<MyTeamVO> list, List<MyTeamVO> filteredList, MyTeamVO myTeamVO, AdvertisementEntity adInfo){
		this.friendVOList = list;
		this.completeFriendVOList = filteredList;
		this.myTeamVO = myTeamVO;
		this.adInfo = adInfo;
	}

	public List<MyTeamVO> getFriendVOList() {
		return friendVOList;
	}

	public List<MyTeamVO> getCompleteFriendVOList() {
		return completeFriendVOList;
	}

	public MyTeamVO getMyTeamVO() {
		return myTeamVO;
	}

	public AdvertisementEntity getAdInfo() {
		return adInfo;
	}
}
