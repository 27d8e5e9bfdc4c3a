/*
 * Pairs a TNodeEntity with its TNodeDifficultyEntity; both start null, and each setter returns
 * this, so a node can be built in one chained expression such as new
 * NodeEntity().setNodeEntity(n).setNodeDifficultyEntity(d).
 */
package com.xh.student.mycourse.homework.bean;

import com.xh.student.mycourse.homework.i.impl.TNodeDifficultyEntity;
import com.xh.student.mycourse.homework.i.impl.TNodeEntity;

public class NodeEntity {
	
	private TNodeEntity nodeEntity;
	private TNodeDifficultyEntity nodeDifficultyEntity;
	
	public TNodeEntity getNodeEntity() {
		return nodeEntity;
	}
	public NodeEntity setNodeEntity(TNodeEntity nodeEntity) {
		this.nodeEntity = nodeEntity;
		return this;
	}
	public TNodeDifficultyEntity getNodeDifficultyEntity() {
		return nodeDifficultyEntity;
	}
	public NodeEntity setNodeDifficultyEntity(
			TNodeDifficultyEntity nodeDifficultyEntity) {
		this.nodeDifficultyEntity = nodeDifficultyEntity;
		return this;
	}
}
