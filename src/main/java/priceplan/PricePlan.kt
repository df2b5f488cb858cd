package priceplan

/**
 * This model will going to contain the price plan plus the installment calc
 * installmentPlan = 'Oferta de 3 meses - de R$ 14,99 por R$ 9,99
 * formattedPrice = R$ 19,99 / mês
 * */
data class PricePlan(val installmentPlan: String?, val formattedPrice: String)
