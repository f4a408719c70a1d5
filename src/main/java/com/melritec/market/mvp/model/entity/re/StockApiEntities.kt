package com.melritec.market.mvp.model.entity.re

// Answers of StockApi (com.melritec.market.api). A class here with no body has no reader in the build yet.

class ReIndustries
class ReSupplyChains
