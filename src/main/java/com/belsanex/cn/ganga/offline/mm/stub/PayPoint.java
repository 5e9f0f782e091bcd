/*
 * Holds one payPoint.<id> entry: the id comes from the key suffix, and the other fields come from
 * the value in its order.
 */
package com.belsanex.cn.ganga.offline.mm.stub;

/**
 * One pay point of the config: kind 1 is consumable.
 */
final class PayPoint {
	int id;
	String code;
	int price;
	int count;
	int kind;
}
