-- Stand-in for the company's MySQL database: the tables that the app reads and writes, no rows.
CREATE TABLE IF NOT EXISTS 00_master_company (
  Master_Company_Id VARCHAR(20), Master_Company_Name VARCHAR(100));
CREATE TABLE IF NOT EXISTS 00_master_user (
  Master_User_Id VARCHAR(20), Master_User_Name VARCHAR(50), Master_User_Password VARCHAR(50),
  Master_User_Company_Id VARCHAR(20), Master_User_Branch VARCHAR(20), Master_User_Active VARCHAR(1),
  app_ikom_tracking_use VARCHAR(20), type_of_scan VARCHAR(20));
CREATE TABLE IF NOT EXISTS 00_master_packages_status (
  id_status VARCHAR(20), company_id VARCHAR(20), cp_ag VARCHAR(20), packages_status_description VARCHAR(100),
  is_container VARCHAR(1), packages_status_active VARCHAR(1));
CREATE TABLE IF NOT EXISTS 00_master_conduce (
  id_unic VARCHAR(20), company_id VARCHAR(20), cp_ag VARCHAR(20), codigo VARCHAR(100), active VARCHAR(1));
CREATE TABLE IF NOT EXISTS 00_master_consolidate (
  id_unic VARCHAR(20), company_id VARCHAR(20), cp_ag VARCHAR(20), codigo VARCHAR(100), active VARCHAR(1));
CREATE TABLE IF NOT EXISTS 00_master_container (
  cont_id_unic VARCHAR(20), company_id VARCHAR(20), cont_container VARCHAR(100), defecto VARCHAR(1),
  cont_active VARCHAR(1));
CREATE TABLE IF NOT EXISTS 00_master_latin_countries (
  ISO2 VARCHAR(2), country_short_description VARCHAR(100));
CREATE TABLE IF NOT EXISTS 00_master_scanner (
  id INT AUTO_INCREMENT PRIMARY KEY, id_company VARCHAR(20), id_driver VARCHAR(20), id_invoice VARCHAR(20),
  id_batch VARCHAR(20), id_status VARCHAR(20), barcode VARCHAR(100), id_type VARCHAR(2), photo_ini VARCHAR(100),
  photo_end VARCHAR(100), date_scan VARCHAR(30), date_sync VARCHAR(30), invoice_no VARCHAR(50), pais VARCHAR(2),
  container VARCHAR(100), lat_location VARCHAR(30), long_location VARCHAR(30), speed_location VARCHAR(30),
  finished VARCHAR(1));
