package com.zenreria.zdzq.entity

/**
 * Posted when a book is saved.
 */
class SaveModel
