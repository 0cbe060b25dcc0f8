/*
 * A title and an isClick flag, both mutable Java fields that default to empty and false.
 */
package com.zenreria.zdzq.entity

class CategoryModel(@JvmField var title: String = "", @JvmField var isClick: Boolean = false)
